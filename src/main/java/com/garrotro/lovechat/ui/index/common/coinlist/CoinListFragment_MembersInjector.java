/*
 * Fills a CoinListFragment's injected members. injectMembers takes a presenter from the given
 * provider and hands it to the base fragment's injector, which sets mPresenter.
 */
package com.garrotro.lovechat.ui.index.common.coinlist;

import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoinListFragment_MembersInjector implements MembersInjector<CoinListFragment> {
  private final Provider<CoinListPresenter> mPresenterProvider;

  public CoinListFragment_MembersInjector(Provider<CoinListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CoinListFragment> create(
      Provider<CoinListPresenter> mPresenterProvider) {
    return new CoinListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CoinListFragment instance) {
    // Each call asks the provider again, so whether fragments share one presenter depends on the
    // provider that was passed in.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
