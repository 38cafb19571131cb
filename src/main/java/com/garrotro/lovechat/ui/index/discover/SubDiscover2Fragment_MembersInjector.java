/*
 * Supplies a SubDiscover2Fragment with its presenter. The provider is stored when the injector is
 * built, directly or through create, and each injectMembers call takes one presenter from it and
 * sets it on the fragment through BaseFragment_MembersInjector.
 */
package com.garrotro.lovechat.ui.index.discover;

import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubDiscover2Fragment_MembersInjector implements MembersInjector<SubDiscover2Fragment> {
    private final Provider<SubDiscover2Presenter> mPresenterProvider;

    public SubDiscover2Fragment_MembersInjector(
            Provider<SubDiscover2Presenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SubDiscover2Fragment> create(
            Provider<SubDiscover2Presenter> mPresenterProvider) {
        return new SubDiscover2Fragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SubDiscover2Fragment instance) {
        // get() is called on every injection, so whether fragments share one presenter depends on
        // the provider.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
