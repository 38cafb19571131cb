/*
 * Injects a SubZFFragment's presenter: injectMembers takes one from the provider held since
 * construction and stores it through BaseFragment_MembersInjector.injectMPresenter.
 */
package com.garrotro.lovechat.ui.index.base.postdetail;

import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Puts the presenter into a SubZFFragment.
 */
public final class SubZFFragment_MembersInjector implements MembersInjector<SubZFFragment> {
  private final Provider<SubZFPresenter> mPresenterProvider;

  public SubZFFragment_MembersInjector(Provider<SubZFPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SubZFFragment> create(Provider<SubZFPresenter> mPresenterProvider) {
    return new SubZFFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SubZFFragment instance) {
    // Calls get() on each injection, so whether fragments share one presenter depends only on the
    // provider passed in.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
