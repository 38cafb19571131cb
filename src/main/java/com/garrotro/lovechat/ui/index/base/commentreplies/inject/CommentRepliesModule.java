/*
 * Serves the comment replies fragment, its presenter and the view contract from the single
 * fragment passed in, so within one component all three resolve to that same instance.
 */
package com.garrotro.lovechat.ui.index.base.commentreplies.inject;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.base.commentreplies.CommentRepliesContract;
import com.garrotro.lovechat.ui.index.base.commentreplies.CommentRepliesFragment;
import com.garrotro.lovechat.ui.index.base.commentreplies.CommentRepliesPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class CommentRepliesModule {
    /**
     * The fragment handed in serves as the fragment binding, the presenter's view and its
     * lifecycle owner.
     */
    private CommentRepliesFragment rxFragment;

    public CommentRepliesModule(CommentRepliesFragment rxFragment) {
        this.rxFragment = rxFragment;
    }

    @FragmentScope
    @Provides
    public CommentRepliesFragment provideCommentRepliesFragment() {
        return rxFragment;
    }

    @FragmentScope
    @Provides
    public CommentRepliesPresenter provideCommentRepliesPresenter(CommonRepository repositoryManager) {
        // The repository comes from the component's AppComponent dependency; being scoped, one
        // presenter is built per component.
        return new CommentRepliesPresenter(repositoryManager, rxFragment, rxFragment);
    }

    @FragmentScope
    @Provides
    public CommentRepliesContract.View provideView(CommentRepliesFragment rxFragment) {
        return rxFragment;
    }
}
