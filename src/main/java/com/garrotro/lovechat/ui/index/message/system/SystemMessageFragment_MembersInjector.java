/*
 * Injects a SystemMessageFragment's presenter: injectMembers takes one presenter from the provider
 * on each call and stores it through BaseFragment_MembersInjector. Whether repeated calls share a
 * presenter depends on the provider given to create.
 */
package com.garrotro.lovechat.ui.index.message.system;

import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemMessageFragment_MembersInjector implements MembersInjector<SystemMessageFragment> {
  private final Provider<SystemMessagePresenter> mPresenterProvider;

  public SystemMessageFragment_MembersInjector(
      Provider<SystemMessagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SystemMessageFragment> create(
      Provider<SystemMessagePresenter> mPresenterProvider) {
    return new SystemMessageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SystemMessageFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
