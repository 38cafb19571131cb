/*
 * Dagger members injector for ChargeLoveFragment. Each injectMembers call fetches a presenter from
 * the provider and stores it in the fragment's mPresenter through BaseFragment's injector.
 */
package com.garrotro.lovechat.ui.index.common.love;

import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChargeLoveFragment_MembersInjector implements MembersInjector<ChargeLoveFragment> {
  private final Provider<ChargeLovePresenter> mPresenterProvider;

  public ChargeLoveFragment_MembersInjector(Provider<ChargeLovePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChargeLoveFragment> create(
      Provider<ChargeLovePresenter> mPresenterProvider) {
    return new ChargeLoveFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChargeLoveFragment instance) {
    // Calls get on every injection, so whether the same presenter comes back depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
