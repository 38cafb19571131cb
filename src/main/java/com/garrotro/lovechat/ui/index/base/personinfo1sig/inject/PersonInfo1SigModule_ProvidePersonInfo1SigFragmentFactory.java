/*
 * Factory that returns the fragment held by a PersonInfo1SigModule. Both get() and the static
 * providePersonInfo1SigFragment delegate to the module's method, and a null result there becomes a
 * NullPointerException with a fixed message. No caching happens here, so any reuse comes from
 * whatever wraps the factory.
 */
package com.garrotro.lovechat.ui.index.base.personinfo1sig.inject;

import com.garrotro.lovechat.ui.index.base.personinfo1sig.PersonInfo1SigFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory Template
 */
public final class PersonInfo1SigModule_ProvidePersonInfo1SigFragmentFactory implements Factory<PersonInfo1SigFragment> {
  private final PersonInfo1SigModule module;

  public PersonInfo1SigModule_ProvidePersonInfo1SigFragmentFactory(PersonInfo1SigModule module) {
    this.module = module;
  }

  @Override
  public PersonInfo1SigFragment get() {
    return providePersonInfo1SigFragment(module);
  }

  public static PersonInfo1SigModule_ProvidePersonInfo1SigFragmentFactory create(PersonInfo1SigModule module) {
    return new PersonInfo1SigModule_ProvidePersonInfo1SigFragmentFactory(module);
  }

  public static PersonInfo1SigFragment providePersonInfo1SigFragment(PersonInfo1SigModule module) {
    return Preconditions.checkNotNull(module.providePersonInfo1SigFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
