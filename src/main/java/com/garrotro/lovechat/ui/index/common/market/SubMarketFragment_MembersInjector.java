/*
 * Dagger member injector for `SubMarketFragment`. `injectMembers` takes a presenter from the
 * provider and sets it on the fragment through the base fragment's injector. `create` is the
 * factory that wraps a provider.
 */
package com.garrotro.lovechat.ui.index.common.market;

import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubMarketFragment_MembersInjector implements MembersInjector<SubMarketFragment> {
    private final Provider<SubMarketPresenter> mPresenterProvider;

    public SubMarketFragment_MembersInjector(Provider<SubMarketPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SubMarketFragment> create(
            Provider<SubMarketPresenter> mPresenterProvider) {
        return new SubMarketFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SubMarketFragment instance) {
        // A presenter is taken from the provider on each injection, and the base injector sets it
        // as the fragment's `mPresenter`.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
