/*
 * Dagger member injector for BaseFragment's presenter field, generic in the presenter type so one
 * class serves the fragments of every screen.
 */
package com.garrotro.lovechat.base.mvp;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets BaseFragment's presenter. Every *_MembersInjector and Dagger*Component of a screen calls
 * the static injectMPresenter.
 */
public final class BaseFragment_MembersInjector<P extends BasePresenter>
        implements MembersInjector<BaseFragment<P>> {
    private final Provider<P> mPresenterProvider;

    public BaseFragment_MembersInjector(Provider<P> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <P extends BasePresenter> MembersInjector<BaseFragment<P>> create(
            Provider<P> mPresenterProvider) {
        return new BaseFragment_MembersInjector<P>(mPresenterProvider);
    }

    @Override
    public void injectMembers(BaseFragment<P> instance) {
        // The provider is asked on each injection, so each fragment gets whatever instance the
        // provider hands out at that moment.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static <P extends BasePresenter> void injectMPresenter(BaseFragment<P> instance, P mPresenter) {
        // The field is written directly, so the presenter is set only after the fragment's
        // constructor has run.
        instance.mPresenter = mPresenter;
    }
}
