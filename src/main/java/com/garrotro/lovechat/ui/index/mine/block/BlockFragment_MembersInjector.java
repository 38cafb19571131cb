/*
 * Fills the presenter field of a BlockFragment: each injectMembers call takes one BlockPresenter
 * from the provider and hands it to BaseFragment_MembersInjector, which sets it on the instance.
 */
package com.garrotro.lovechat.ui.index.mine.block;

import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlockFragment_MembersInjector implements MembersInjector<BlockFragment> {
  private final Provider<BlockPresenter> mPresenterProvider;

  public BlockFragment_MembersInjector(Provider<BlockPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BlockFragment> create(Provider<BlockPresenter> mPresenterProvider) {
    return new BlockFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BlockFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
