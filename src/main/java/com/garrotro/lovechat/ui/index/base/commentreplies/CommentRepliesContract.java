/*
 * Pairs the view and presenter interfaces for the replies screen. The presenter loads pages,
 * likes, posts replies and fetches the post, then reports back through the matching View
 * callbacks.
 */
package com.garrotro.lovechat.ui.index.base.commentreplies;

import com.garrotro.lovechat.app.base.IPresenter;
import com.garrotro.lovechat.app.base.IView;
import com.garrotro.lovechat.app.domain.b.CommentHaonan;
import com.garrotro.lovechat.app.domain.b.PostHaonan;

import java.util.List;

public class CommentRepliesContract {
    public interface View extends IView {
        void setData(List<CommentHaonan> data);
        void addData(List<CommentHaonan> data);
        /**
         * position is an adapter index, or -1 when the liked item is the parent comment itself.
         */
        void like_comment_ok(int position);
        void make_comment_ok();
        void setPost(PostHaonan post);
    }

    public interface Presenter extends IPresenter {
        void getList(String id, int page);
        void like_comment(String id,int pos);
        void make_comment(String postId,String pid,String comment);
        void getPost(String postId);
    }

}
