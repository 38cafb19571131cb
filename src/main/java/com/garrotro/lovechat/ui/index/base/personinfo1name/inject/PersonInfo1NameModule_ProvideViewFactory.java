/*
 * Exposes the module's view provider as a Factory. get asks the fragment provider for the
 * fragment, passes it to provideView and throws if the result is null.
 */
package com.garrotro.lovechat.ui.index.base.personinfo1name.inject;

import com.garrotro.lovechat.ui.index.base.personinfo1name.PersonInfo1NameContract;
import com.garrotro.lovechat.ui.index.base.personinfo1name.PersonInfo1NameFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonInfo1NameModule_ProvideViewFactory implements Factory<PersonInfo1NameContract.View> {
  private final PersonInfo1NameModule module;

  private final Provider<PersonInfo1NameFragment> fragmentProvider;

  public PersonInfo1NameModule_ProvideViewFactory(PersonInfo1NameModule module,
      Provider<PersonInfo1NameFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PersonInfo1NameContract.View get() {
    // The fragment comes from fragmentProvider rather than from the module's own field, so the
    // view is whatever fragment that provider supplies.
    return provideView(module, fragmentProvider.get());
  }

  public static PersonInfo1NameModule_ProvideViewFactory create(PersonInfo1NameModule module,
      Provider<PersonInfo1NameFragment> fragmentProvider) {
    return new PersonInfo1NameModule_ProvideViewFactory(module, fragmentProvider);
  }

  public static PersonInfo1NameContract.View provideView(PersonInfo1NameModule instance,
      PersonInfo1NameFragment fragment) {
    // Throws if the module returns a null view.
    return Preconditions.checkNotNull(instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
