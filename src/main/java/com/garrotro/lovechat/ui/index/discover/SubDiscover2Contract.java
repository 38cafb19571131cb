/*
 * Declares the view and presenter interfaces for a second discover tab. The presenter loads posts
 * by page with an extra isNew flag, loads a separate page of hot topics and users, and handles
 * follow and like requests. The view receives replace, append, extra-data and error callbacks,
 * plus follow and like confirmations.
 */
package com.garrotro.lovechat.ui.index.discover;

import com.garrotro.lovechat.app.base.IPresenter;
import com.garrotro.lovechat.app.base.IView;
import com.garrotro.lovechat.app.domain.b.HotTopicHaonan;
import com.garrotro.lovechat.app.domain.b.HotUserHaonan;
import com.garrotro.lovechat.app.domain.b.PostHaonan;

import java.util.List;

public class SubDiscover2Contract {
    public interface View extends IView {
        void setData(List<PostHaonan> data);
        /**
         * Receives topics and users together, from the result of getDataMore, apart from the post
         * list.
         */
        void setDataMore(List<HotTopicHaonan> topicList, List<HotUserHaonan> userList);
        void loadMoreError();
        void setError();
        void addData(List<PostHaonan> data);
        void followUserOk(String userId);
        void likePostOk(String postId);

    }

    public interface Presenter extends IPresenter {
        void getData(boolean isRetry, int page, boolean isNew);
        void getDataMore(int page);
        void followUser(String userId);
        void likePost(String postId);

    }
}
