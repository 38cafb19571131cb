/*
 * Supplies EntranceFragment's presenter: create wraps a provider, and injectMembers asks that
 * provider for a presenter on each call and sets it through BaseFragment's injector.
 */
package com.garrotro.lovechat.ui.index.entrance;

import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EntranceFragment_MembersInjector implements MembersInjector<EntranceFragment> {
  /**
   * A provider is held instead of a presenter, so one is obtained only when injection runs.
   */
  private final Provider<EntrancePresenter> mPresenterProvider;

  public EntranceFragment_MembersInjector(Provider<EntrancePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EntranceFragment> create(
      Provider<EntrancePresenter> mPresenterProvider) {
    return new EntranceFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EntranceFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
