/*
 * Injects the fragment's presenter: each injectMembers call takes a new value from the provider
 * and passes it to the base-fragment injector, which stores it in mPresenter. create is a static
 * shortcut for the constructor.
 */
package com.garrotro.lovechat.ui.index.discover;

import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubDiscover1Fragment_MembersInjector
    implements MembersInjector<SubDiscover1Fragment> {
  private final Provider<SubDiscover1Presenter> mPresenterProvider;

  public SubDiscover1Fragment_MembersInjector(Provider<SubDiscover1Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SubDiscover1Fragment> create(
      Provider<SubDiscover1Presenter> mPresenterProvider) {
    return new SubDiscover1Fragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SubDiscover1Fragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
