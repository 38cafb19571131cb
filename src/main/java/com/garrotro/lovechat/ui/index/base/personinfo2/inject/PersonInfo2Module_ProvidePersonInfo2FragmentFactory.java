/*
 * Wraps PersonInfo2Module.providePersonInfo2Fragment as a Factory. It returns the module's stored
 * fragment on each get and throws if that method returns null.
 */
package com.garrotro.lovechat.ui.index.base.personinfo2.inject;

import com.garrotro.lovechat.ui.index.base.personinfo2.PersonInfo2Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonInfo2Module_ProvidePersonInfo2FragmentFactory implements Factory<PersonInfo2Fragment> {
  private final PersonInfo2Module module;

  public PersonInfo2Module_ProvidePersonInfo2FragmentFactory(PersonInfo2Module module) {
    this.module = module;
  }

  @Override
  public PersonInfo2Fragment get() {
    return providePersonInfo2Fragment(module);
  }

  public static PersonInfo2Module_ProvidePersonInfo2FragmentFactory create(PersonInfo2Module module) {
    return new PersonInfo2Module_ProvidePersonInfo2FragmentFactory(module);
  }

  /**
   * The static form lets callers get the fragment from a module without creating a factory
   * instance.
   */
  public static PersonInfo2Fragment providePersonInfo2Fragment(PersonInfo2Module instance) {
    return Preconditions.checkNotNull(instance.providePersonInfo2Fragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
