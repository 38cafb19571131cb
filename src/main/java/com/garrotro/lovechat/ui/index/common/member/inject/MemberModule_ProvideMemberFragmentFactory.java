/*
 * Adapts MemberModule.provideMemberFragment to Dagger's Factory interface. get() passes the held
 * module to the static provideMemberFragment, which returns the module's fragment or throws
 * NullPointerException with the message shown if that fragment is null.
 */
package com.garrotro.lovechat.ui.index.common.member.inject;

import com.garrotro.lovechat.ui.index.common.member.MemberFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the module's fragment binding.
 */
public final class MemberModule_ProvideMemberFragmentFactory implements Factory<MemberFragment> {
  private final MemberModule module;

  public MemberModule_ProvideMemberFragmentFactory(MemberModule module) {
    this.module = module;
  }

  @Override
  public MemberFragment get() {
    return provideMemberFragment(module);
  }

  public static MemberModule_ProvideMemberFragmentFactory create(MemberModule module) {
    return new MemberModule_ProvideMemberFragmentFactory(module);
  }

  public static MemberFragment provideMemberFragment(MemberModule instance) {
    // Nothing is cached here, so each call asks the module again.
    return Preconditions.checkNotNull(instance.provideMemberFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
