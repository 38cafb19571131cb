/*
 * Obtains the view by taking a fragment from fragmentProvider and passing it to
 * SelectedFriendModule.provideView, which returns it as the contract type. A null result raises
 * NullPointerException. The fragment is fetched again on every get().
 */
package com.garrotro.lovechat.ui.index.mine.selectedfriend.inject;

import com.garrotro.lovechat.ui.index.mine.selectedfriend.SelectedFriendContract;
import com.garrotro.lovechat.ui.index.mine.selectedfriend.SelectedFriendFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the fragment from fragmentProvider as SelectedFriendContract.View.
 */
public final class SelectedFriendModule_ProvideViewFactory implements Factory<SelectedFriendContract.View> {
  private final SelectedFriendModule module;

  private final Provider<SelectedFriendFragment> fragmentProvider;

  public SelectedFriendModule_ProvideViewFactory(SelectedFriendModule module, Provider<SelectedFriendFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SelectedFriendContract.View get() {
    // Whichever fragment fragmentProvider yields is returned, so the provider's scoping decides
    // identity.
    return provideView(module, fragmentProvider.get());
  }

  public static SelectedFriendModule_ProvideViewFactory create(SelectedFriendModule module, Provider<SelectedFriendFragment> fragmentProvider) {
    return new SelectedFriendModule_ProvideViewFactory(module, fragmentProvider);
  }

  /**
   * Static form for callers holding the fragment directly.
   */
  public static SelectedFriendContract.View provideView(SelectedFriendModule instance, SelectedFriendFragment fragment) {
    return Preconditions.checkNotNull(instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
