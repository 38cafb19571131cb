/*
 * get() and the static method both call SelectedFriendModule.provideSelectedFriendFragment. If the
 * module holds null, every call raises NullPointerException. It depends on nothing but the module.
 */
package com.garrotro.lovechat.ui.index.mine.selectedfriend.inject;

import com.garrotro.lovechat.ui.index.mine.selectedfriend.SelectedFriendFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the fragment held by SelectedFriendModule.
 */
public final class SelectedFriendModule_ProvideSelectedFriendFragmentFactory implements Factory<SelectedFriendFragment> {
  private final SelectedFriendModule module;

  public SelectedFriendModule_ProvideSelectedFriendFragmentFactory(SelectedFriendModule module) {
    this.module = module;
  }

  @Override
  public SelectedFriendFragment get() {
    return provideSelectedFriendFragment(module);
  }

  public static SelectedFriendModule_ProvideSelectedFriendFragmentFactory create(SelectedFriendModule module) {
    return new SelectedFriendModule_ProvideSelectedFriendFragmentFactory(module);
  }

  /**
   * Static form for callers that hold the module rather than a factory.
   */
  public static SelectedFriendFragment provideSelectedFriendFragment(SelectedFriendModule instance) {
    return Preconditions.checkNotNull(instance.provideSelectedFriendFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
