/*
 * Injects a MemberFragment by taking a presenter from the supplied provider. It hands that
 * presenter to the base fragment's injector, which sets the inherited mPresenter field.
 */
package com.garrotro.lovechat.ui.index.common.member;

import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberFragment_MembersInjector implements MembersInjector<MemberFragment> {
  private final Provider<MemberPresenter> mPresenterProvider;

  public MemberFragment_MembersInjector(Provider<MemberPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MemberFragment> create(
      Provider<MemberPresenter> mPresenterProvider) {
    return new MemberFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MemberFragment instance) {
    // Calls the provider on every injection and stores whatever instance it yields.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
