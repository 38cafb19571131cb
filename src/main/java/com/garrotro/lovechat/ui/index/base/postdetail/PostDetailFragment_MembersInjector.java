/*
 * Dagger members injector for PostDetailFragment: create stores a presenter provider, and each
 * injectMembers call takes a presenter from it and sets it through BaseFragment's presenter
 * injection.
 */
package com.garrotro.lovechat.ui.index.base.postdetail;

import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostDetailFragment_MembersInjector implements MembersInjector<PostDetailFragment> {
  private final Provider<PostDetailPresenter> mPresenterProvider;

  public PostDetailFragment_MembersInjector(Provider<PostDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PostDetailFragment> create(
      Provider<PostDetailPresenter> mPresenterProvider) {
    return new PostDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PostDetailFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
