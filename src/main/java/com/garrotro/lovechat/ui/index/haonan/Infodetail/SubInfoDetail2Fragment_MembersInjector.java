/*
 * Injects a SubInfoDetail2Presenter into a SubInfoDetail2Fragment for Dagger. It keeps a Provider,
 * and on each injectMembers call it takes one presenter from that Provider and passes the fragment
 * and the presenter to BaseFragment_MembersInjector.injectMPresenter, which stores the presenter
 * in the fragment.
 */
package com.garrotro.lovechat.ui.index.haonan.Infodetail;

import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubInfoDetail2Fragment_MembersInjector
    implements MembersInjector<SubInfoDetail2Fragment> {
  private final Provider<SubInfoDetail2Presenter> mPresenterProvider;

  public SubInfoDetail2Fragment_MembersInjector(Provider<SubInfoDetail2Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SubInfoDetail2Fragment> create(
      Provider<SubInfoDetail2Presenter> mPresenterProvider) {
    return new SubInfoDetail2Fragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SubInfoDetail2Fragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
