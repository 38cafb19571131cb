/*
 * Adapts the module's provideView method to a Factory. get takes a fragment from the given
 * provider and returns it typed as PersonInfo2Contract.View, with a null check on the result.
 */
package com.garrotro.lovechat.ui.index.base.personinfo2.inject;

import com.garrotro.lovechat.ui.index.base.personinfo2.PersonInfo2Contract;
import com.garrotro.lovechat.ui.index.base.personinfo2.PersonInfo2Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonInfo2Module_ProvideViewFactory implements Factory<PersonInfo2Contract.View> {
  private final PersonInfo2Module module;

  /**
   * Source of the fragment passed to provideView on every get; this factory does no caching of its
   * own.
   */
  private final Provider<PersonInfo2Fragment> fragmentProvider;

  public PersonInfo2Module_ProvideViewFactory(PersonInfo2Module module,
      Provider<PersonInfo2Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PersonInfo2Contract.View get() {
    return provideView(module, fragmentProvider.get());
  }

  public static PersonInfo2Module_ProvideViewFactory create(PersonInfo2Module module,
      Provider<PersonInfo2Fragment> fragmentProvider) {
    return new PersonInfo2Module_ProvideViewFactory(module, fragmentProvider);
  }

  public static PersonInfo2Contract.View provideView(PersonInfo2Module instance,
      PersonInfo2Fragment fragment) {
    // A null result throws here, so callers never receive a null View.
    return Preconditions.checkNotNull(instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
