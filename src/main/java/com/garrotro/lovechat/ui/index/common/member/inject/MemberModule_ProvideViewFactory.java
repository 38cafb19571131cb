/*
 * Adapts MemberModule.provideView to a Factory. get() resolves the fragment through
 * fragmentProvider, lets the module return it as MemberContract.View, and throws
 * NullPointerException if that result is null.
 */
package com.garrotro.lovechat.ui.index.common.member.inject;

import com.garrotro.lovechat.ui.index.common.member.MemberContract;
import com.garrotro.lovechat.ui.index.common.member.MemberFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the view contract, resolved through the fragment provider.
 */
public final class MemberModule_ProvideViewFactory implements Factory<MemberContract.View> {
  private final MemberModule module;

  private final Provider<MemberFragment> fragmentProvider;

  public MemberModule_ProvideViewFactory(MemberModule module,
      Provider<MemberFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public MemberContract.View get() {
    // Because the fragment comes from a provider, that provider's scoping decides whether repeated
    // calls see the same fragment.
    return provideView(module, fragmentProvider.get());
  }

  public static MemberModule_ProvideViewFactory create(MemberModule module,
      Provider<MemberFragment> fragmentProvider) {
    return new MemberModule_ProvideViewFactory(module, fragmentProvider);
  }

  /**
   * Static form for a caller that already holds a fragment and needs no Provider.
   */
  public static MemberContract.View provideView(MemberModule instance, MemberFragment fragment) {
    return Preconditions.checkNotNull(instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
