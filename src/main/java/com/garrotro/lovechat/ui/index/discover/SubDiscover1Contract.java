/*
 * Declares both sides for the followed-users feed. The presenter fetches pages, follows users and
 * likes posts, and reports back through setData, addData, setError, followUserOk and likePostOk.
 */
package com.garrotro.lovechat.ui.index.discover;

import com.garrotro.lovechat.app.base.IPresenter;
import com.garrotro.lovechat.app.base.IView;
import com.garrotro.lovechat.app.domain.b.PostHaonan;

import java.util.List;

/**
 * Contract between the followed-users feed and its presenter.
 */
public class SubDiscover1Contract {
    public interface View extends IView {
        void setData(List<PostHaonan> data);

        void addData(List<PostHaonan> data);

        void setError();

        void followUserOk(String userId);

        void likePostOk(String postId);
    }

    public interface Presenter extends IPresenter {
        /**
         * Unlike the hot and newest feed's getData, this takes no isNew flag.
         */
        void getData(boolean isRetry, int page);

        void followUser(String userId);

        void likePost(String postId);
    }
}
