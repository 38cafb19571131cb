/*
 * Factory that serves the module's stored AttentionMessageFragment to Dagger; get() goes through
 * the static method, which calls the module and rejects a null result.
 */
package com.garrotro.lovechat.ui.index.message.attention.inject;

import com.garrotro.lovechat.ui.index.message.attention.AttentionMessageFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AttentionMessageModule_ProvideAttentionMessageFragmentFactory
    implements Factory<AttentionMessageFragment> {
  private final AttentionMessageModule module;

  public AttentionMessageModule_ProvideAttentionMessageFragmentFactory(
      AttentionMessageModule module) {
    this.module = module;
  }

  @Override
  public AttentionMessageFragment get() {
    return provideAttentionMessageFragment(module);
  }

  public static AttentionMessageModule_ProvideAttentionMessageFragmentFactory create(
      AttentionMessageModule module) {
    return new AttentionMessageModule_ProvideAttentionMessageFragmentFactory(module);
  }

  public static AttentionMessageFragment provideAttentionMessageFragment(
      AttentionMessageModule instance) {
    // Throws NullPointerException with this message if the module was built with a null fragment,
    // because the binding is not marked @Nullable.
    return Preconditions.checkNotNull(
        instance.provideAttentionMessageFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
