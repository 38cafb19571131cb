/*
 * Supplies a TiXianFragment with its presenter. Each injectMembers call takes a presenter from the
 * provider and sets it through the base fragment's injector.
 */
package com.garrotro.lovechat.ui.index.common.tixian;

import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TiXianFragment_MembersInjector implements MembersInjector<TiXianFragment> {
  private final Provider<TiXianPresenter> mPresenterProvider;

  public TiXianFragment_MembersInjector(Provider<TiXianPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TiXianFragment> create(
      Provider<TiXianPresenter> mPresenterProvider) {
    return new TiXianFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TiXianFragment instance) {
    // Calls get() once per injection; whether that returns a new presenter depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
