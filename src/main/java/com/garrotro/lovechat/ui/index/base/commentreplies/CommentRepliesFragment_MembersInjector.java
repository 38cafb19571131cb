/*
 * Injects a CommentRepliesFragment by taking a value from the presenter provider and handing it to
 * BaseFragment's mPresenter setter. create only wraps the provider in a new injector.
 */
package com.garrotro.lovechat.ui.index.base.commentreplies;

import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentRepliesFragment_MembersInjector implements MembersInjector<CommentRepliesFragment> {
    private final Provider<CommentRepliesPresenter> mPresenterProvider;
    public CommentRepliesFragment_MembersInjector(Provider<CommentRepliesPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }
    public static MembersInjector<CommentRepliesFragment> create(Provider<CommentRepliesPresenter> mPresenterProvider) {
        return new CommentRepliesFragment_MembersInjector(mPresenterProvider);
    }
    @Override
    public void injectMembers(CommentRepliesFragment instance) {
        // Each call asks the provider again, so whether presenters are shared depends on how that
        // provider is scoped.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
