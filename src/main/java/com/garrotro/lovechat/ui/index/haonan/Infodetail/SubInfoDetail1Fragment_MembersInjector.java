/*
 * Injects a SubInfoDetail1Presenter into a SubInfoDetail1Fragment for Dagger. It keeps a Provider,
 * and on each injectMembers call it takes one presenter from that Provider and passes the fragment
 * and the presenter to BaseFragment_MembersInjector.injectMPresenter, which stores the presenter
 * in the fragment.
 */
package com.garrotro.lovechat.ui.index.haonan.Infodetail;

import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubInfoDetail1Fragment_MembersInjector
    implements MembersInjector<SubInfoDetail1Fragment> {
  private final Provider<SubInfoDetail1Presenter> mPresenterProvider;

  public SubInfoDetail1Fragment_MembersInjector(Provider<SubInfoDetail1Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SubInfoDetail1Fragment> create(
      Provider<SubInfoDetail1Presenter> mPresenterProvider) {
    return new SubInfoDetail1Fragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SubInfoDetail1Fragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
