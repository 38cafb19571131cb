/*
 * Adapts UploadHeadModule.provideView to a Factory. Each get() resolves the fragment through
 * fragmentProvider, hands it to the module, and returns it typed as UploadHeadContract.View after
 * rejecting null with NullPointerException.
 */
package com.garrotro.lovechat.ui.index.common.uploadhead.inject;

import com.garrotro.lovechat.ui.index.common.uploadhead.UploadHeadContract;
import com.garrotro.lovechat.ui.index.common.uploadhead.UploadHeadFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UploadHeadModule_ProvideViewFactory implements Factory<UploadHeadContract.View> {
  private final UploadHeadModule module;

  /**
   * Whether get() returns the same fragment each time depends on this provider's own scoping.
   */
  private final Provider<UploadHeadFragment> fragmentProvider;

  public UploadHeadModule_ProvideViewFactory(UploadHeadModule module,
      Provider<UploadHeadFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public UploadHeadContract.View get() {
    return provideView(module, fragmentProvider.get());
  }

  public static UploadHeadModule_ProvideViewFactory create(UploadHeadModule module,
      Provider<UploadHeadFragment> fragmentProvider) {
    return new UploadHeadModule_ProvideViewFactory(module, fragmentProvider);
  }

  /**
   * Static form used when the fragment is already at hand.
   */
  public static UploadHeadContract.View provideView(UploadHeadModule instance,
      UploadHeadFragment fragment) {
    return Preconditions.checkNotNull(instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
