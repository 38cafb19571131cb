/*
 * Exposes the fragment stored in PersonInfo1Module as a Factory. get delegates to the static
 * method, which calls the module and rejects a null result.
 */
package com.garrotro.lovechat.ui.index.base.personinfo1.inject;

import com.garrotro.lovechat.ui.index.base.personinfo1.PersonInfo1Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonInfo1Module_ProvidePersonInfo1FragmentFactory implements Factory<PersonInfo1Fragment> {
  private final PersonInfo1Module module;

  public PersonInfo1Module_ProvidePersonInfo1FragmentFactory(PersonInfo1Module module) {
    this.module = module;
  }

  @Override
  public PersonInfo1Fragment get() {
    return providePersonInfo1Fragment(module);
  }

  public static PersonInfo1Module_ProvidePersonInfo1FragmentFactory create(PersonInfo1Module module) {
    return new PersonInfo1Module_ProvidePersonInfo1FragmentFactory(module);
  }

  /**
   * Throws NullPointerException with the message below if the module holds a null fragment.
   * Nothing is cached, so every call asks the module again.
   */
  public static PersonInfo1Fragment providePersonInfo1Fragment(PersonInfo1Module instance) {
    return Preconditions.checkNotNull(instance.providePersonInfo1Fragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
