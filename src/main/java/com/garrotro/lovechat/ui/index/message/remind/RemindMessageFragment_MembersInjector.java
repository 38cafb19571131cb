/*
 * Injects a RemindMessageFragment by taking one presenter from the provider and storing it,
 * through BaseFragment_MembersInjector, in the inherited presenter field. Each injectMembers call
 * asks the provider again, so whether fragments share a presenter depends on that provider's
 * caching.
 */
package com.garrotro.lovechat.ui.index.message.remind;

import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemindMessageFragment_MembersInjector implements MembersInjector<RemindMessageFragment> {
  private final Provider<RemindMessagePresenter> mPresenterProvider;

  public RemindMessageFragment_MembersInjector(Provider<RemindMessagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RemindMessageFragment> create(
      Provider<RemindMessagePresenter> mPresenterProvider) {
    return new RemindMessageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RemindMessageFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
