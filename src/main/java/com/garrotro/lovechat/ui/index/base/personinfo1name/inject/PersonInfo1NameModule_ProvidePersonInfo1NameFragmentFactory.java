/*
 * Exposes the module's fragment provider as a Factory. Both get and the static helper call the
 * module method and throw if it returns null.
 */
package com.garrotro.lovechat.ui.index.base.personinfo1name.inject;

import com.garrotro.lovechat.ui.index.base.personinfo1name.PersonInfo1NameFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonInfo1NameModule_ProvidePersonInfo1NameFragmentFactory implements Factory<PersonInfo1NameFragment> {
  private final PersonInfo1NameModule module;

  public PersonInfo1NameModule_ProvidePersonInfo1NameFragmentFactory(PersonInfo1NameModule module) {
    this.module = module;
  }

  @Override
  public PersonInfo1NameFragment get() {
    // Delegates to the static helper, so the instance path and the static path run the same null
    // check.
    return providePersonInfo1NameFragment(module);
  }

  public static PersonInfo1NameModule_ProvidePersonInfo1NameFragmentFactory create(PersonInfo1NameModule module) {
    return new PersonInfo1NameModule_ProvidePersonInfo1NameFragmentFactory(module);
  }

  public static PersonInfo1NameFragment providePersonInfo1NameFragment(PersonInfo1NameModule instance) {
    // A module constructed with a null fragment fails here, because checkNotNull throws on null.
    return Preconditions.checkNotNull(instance.providePersonInfo1NameFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
