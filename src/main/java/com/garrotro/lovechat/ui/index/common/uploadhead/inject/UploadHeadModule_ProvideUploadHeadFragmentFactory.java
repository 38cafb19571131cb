/*
 * Adapts UploadHeadModule.provideUploadHeadFragment to a Factory. get() delegates to the static
 * method with the held module, and that method returns the module's stored fragment or throws
 * NullPointerException with the message shown when it is null.
 */
package com.garrotro.lovechat.ui.index.common.uploadhead.inject;

import com.garrotro.lovechat.ui.index.common.uploadhead.UploadHeadFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UploadHeadModule_ProvideUploadHeadFragmentFactory implements Factory<UploadHeadFragment> {
  private final UploadHeadModule module;

  public UploadHeadModule_ProvideUploadHeadFragmentFactory(UploadHeadModule module) {
    this.module = module;
  }

  @Override
  public UploadHeadFragment get() {
    // Asks the module on every call; nothing is cached here.
    return provideUploadHeadFragment(module);
  }

  public static UploadHeadModule_ProvideUploadHeadFragmentFactory create(UploadHeadModule module) {
    return new UploadHeadModule_ProvideUploadHeadFragmentFactory(module);
  }

  public static UploadHeadFragment provideUploadHeadFragment(UploadHeadModule instance) {
    return Preconditions.checkNotNull(instance.provideUploadHeadFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
