/*
 * Fills SubPLFragment's presenter field. injectMembers asks the provider for a SubPLPresenter on
 * each call and stores it through BaseFragment's presenter injector. create is a factory that does
 * the same as the constructor.
 */
package com.garrotro.lovechat.ui.index.base.postdetail;

import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class SubPLFragment_MembersInjector implements MembersInjector<SubPLFragment> {
  private final Provider<SubPLPresenter> mPresenterProvider;

  public SubPLFragment_MembersInjector(Provider<SubPLPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SubPLFragment> create(
      Provider<SubPLPresenter> mPresenterProvider) {
    return new SubPLFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SubPLFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}
