/*
 * Exposes the module's provideView binding as a Factory of RemindMessageContract.View. get() first
 * resolves the fragment from another provider, then hands it to the module, which returns that
 * same fragment as the view.
 */
package com.garrotro.lovechat.ui.index.message.remind.inject;

import com.garrotro.lovechat.ui.index.message.remind.RemindMessageContract;
import com.garrotro.lovechat.ui.index.message.remind.RemindMessageFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemindMessageModule_ProvideViewFactory implements Factory<RemindMessageContract.View> {
  private final RemindMessageModule module;

  private final Provider<RemindMessageFragment> fragmentProvider;

  public RemindMessageModule_ProvideViewFactory(RemindMessageModule module,
      Provider<RemindMessageFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public RemindMessageContract.View get() {
    // The fragment provider is read on each call. When the fragment factory is the source, this
    // yields the module's stored fragment.
    return provideView(module, fragmentProvider.get());
  }

  public static RemindMessageModule_ProvideViewFactory create(RemindMessageModule module,
      Provider<RemindMessageFragment> fragmentProvider) {
    return new RemindMessageModule_ProvideViewFactory(module, fragmentProvider);
  }

  public static RemindMessageContract.View provideView(RemindMessageModule instance,
      RemindMessageFragment fragment) {
    // Null from provideView throws NullPointerException, so a module built with a null fragment
    // fails here.
    return Preconditions.checkNotNull(instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
