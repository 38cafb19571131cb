/*
 * Injects a list page's presenter. Each injectMembers call asks the provider for a presenter and
 * stores it through the base fragment's injector, so mPresenter is set once the component's inject
 * has run and setKey can reload.
 */
package com.garrotro.lovechat.ui.index.mine.relation;

import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubRelationFragment_MembersInjector
    implements MembersInjector<SubRelationFragment> {
  private final Provider<SubRelationPresenter> mPresenterProvider;

  public SubRelationFragment_MembersInjector(Provider<SubRelationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SubRelationFragment> create(
      Provider<SubRelationPresenter> mPresenterProvider) {
    return new SubRelationFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SubRelationFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
