/*
 * Members injector for MarketFragment. Each injectMembers call takes a presenter from the provider
 * and stores it through BaseFragment_MembersInjector into the fragment's mPresenter field, the
 * only member it sets.
 */
package com.garrotro.lovechat.ui.index.common.market;

import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketFragment_MembersInjector implements MembersInjector<MarketFragment> {
  private final Provider<MarketPresenter> mPresenterProvider;

  public MarketFragment_MembersInjector(Provider<MarketPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MarketFragment> create(
      Provider<MarketPresenter> mPresenterProvider) {
    return new MarketFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MarketFragment instance) {
    // get() is called on every injection, so whether the same presenter is reused depends on how
    // the provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
