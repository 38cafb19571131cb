/*
 * Resolves the screen's contract View. get asks the fragment provider for the fragment and passes
 * it to the module's provideView, and a null result is rejected.
 */
package com.garrotro.lovechat.ui.index.base.personinfo1.inject;

import com.garrotro.lovechat.ui.index.base.personinfo1.PersonInfo1Contract;
import com.garrotro.lovechat.ui.index.base.personinfo1.PersonInfo1Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonInfo1Module_ProvideViewFactory implements Factory<PersonInfo1Contract.View> {
  private final PersonInfo1Module module;

  private final Provider<PersonInfo1Fragment> fragmentProvider;

  public PersonInfo1Module_ProvideViewFactory(PersonInfo1Module module,
      Provider<PersonInfo1Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PersonInfo1Contract.View get() {
    // The fragment provider is called on every get, and whatever the module returns for that
    // fragment becomes the view.
    return provideView(module, fragmentProvider.get());
  }

  public static PersonInfo1Module_ProvideViewFactory create(PersonInfo1Module module,
      Provider<PersonInfo1Fragment> fragmentProvider) {
    return new PersonInfo1Module_ProvideViewFactory(module, fragmentProvider);
  }

  /**
   * With the module shown, provideView returns its argument, so the null check fails only when the
   * fragment given is null.
   */
  public static PersonInfo1Contract.View provideView(PersonInfo1Module instance,
      PersonInfo1Fragment fragment) {
    return Preconditions.checkNotNull(instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
