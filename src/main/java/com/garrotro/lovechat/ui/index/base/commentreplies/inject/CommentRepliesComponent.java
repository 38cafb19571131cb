/*
 * Builds the Dagger graph for the comment replies screen; inject fills CommentRepliesFragment's
 * members from CommentRepliesModule's providers.
 */
package com.garrotro.lovechat.ui.index.base.commentreplies.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.ui.index.base.commentreplies.CommentRepliesFragment;

import dagger.Component;

/**
 * Fragment-scoped; AppComponent supplies the CommonRepository the module needs.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = CommentRepliesModule.class)
public interface CommentRepliesComponent {
    void inject(CommentRepliesFragment fragment);
}
