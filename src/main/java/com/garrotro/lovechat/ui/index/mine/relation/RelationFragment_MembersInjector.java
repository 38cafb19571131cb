/*
 * Injects the tabbed fragment's presenter. Each injectMembers call asks the provider for a
 * presenter and stores it through the base fragment's injector, so the fragment's presenter field
 * is set once the component's inject has run.
 */
package com.garrotro.lovechat.ui.index.mine.relation;

import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RelationFragment_MembersInjector
    implements MembersInjector<RelationFragment> {
  private final Provider<RelationPresenter> mPresenterProvider;

  public RelationFragment_MembersInjector(Provider<RelationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RelationFragment> create(
      Provider<RelationPresenter> mPresenterProvider) {
    return new RelationFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RelationFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
