/*
 * Factory for the screen's Contract.View, which the module satisfies with the fragment itself.
 * get() first pulls the fragment from its provider and then passes it to the module's provideView,
 * which returns that same object. A null return is rejected with a NullPointerException. The
 * static provideView serves callers that already hold a fragment.
 */
package com.garrotro.lovechat.ui.index.base.personinfo1sig.inject;

import com.garrotro.lovechat.ui.index.base.personinfo1sig.PersonInfo1SigContract;
import com.garrotro.lovechat.ui.index.base.personinfo1sig.PersonInfo1SigFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory Template
 */
public final class PersonInfo1SigModule_ProvideViewFactory implements Factory<PersonInfo1SigContract.View> {
  private final PersonInfo1SigModule module;

  private final Provider<PersonInfo1SigFragment> fragmentProvider;

  public PersonInfo1SigModule_ProvideViewFactory(
      PersonInfo1SigModule module, Provider<PersonInfo1SigFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PersonInfo1SigContract.View get() {
    return provideView(module, fragmentProvider.get());
  }

  public static PersonInfo1SigModule_ProvideViewFactory create(
      PersonInfo1SigModule module, Provider<PersonInfo1SigFragment> fragmentProvider) {
    return new PersonInfo1SigModule_ProvideViewFactory(module, fragmentProvider);
  }

  public static PersonInfo1SigContract.View provideView(
      PersonInfo1SigModule module, PersonInfo1SigFragment fragment) {
    return Preconditions.checkNotNull(module.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
