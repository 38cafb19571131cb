package com.garrotro.lovechat.ui.index.base.postdetail;

import com.garrotro.lovechat.app.base.IPresenter;
import com.garrotro.lovechat.app.base.IView;
import com.garrotro.lovechat.app.domain.b.PostDetailHaonan;

/**
 * Contract between the post detail screen and its presenter.
 */
public class PostDetailContract {

    public interface View extends IView {
        void setData(PostDetailHaonan data);

        void setError(String err);

        /**
         * The server answered with an error code, e.g. the post was deleted.
         */
        void setEmpty(String err);

        void make_comment_ok();

        void likePostOk(String postId);
    }

    public interface Presenter extends IPresenter {
        void getData(boolean showLoading, String id);

        /**
         * pid is the comment replied to, or "" for a comment on the post itself.
         */
        void make_comment(String postId, String pid, String content);

        void likePost(String postId);
    }
}
