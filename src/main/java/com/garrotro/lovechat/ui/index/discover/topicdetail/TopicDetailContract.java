/*
 * Defines both sides of the topic detail screen. The presenter loads a topic and pages of its
 * posts and sends follow and like requests. The view receives each result, with a separate
 * callback for appended pages and for a failed load-more.
 */
package com.garrotro.lovechat.ui.index.discover.topicdetail;

import com.garrotro.lovechat.app.base.IPresenter;
import com.garrotro.lovechat.app.base.IView;
import com.garrotro.lovechat.app.domain.b.BottomTopicItem;
import com.garrotro.lovechat.app.domain.b.PostHaonan;

import java.util.List;

public class TopicDetailContract {

    public interface View extends IView {
        void setTopic(BottomTopicItem topic);

        void setData(List<PostHaonan> data);

        void addData(List<PostHaonan> data);

        void setError(String msg);

        void loadMoreError();

        /**
         * Carries the id that was acted on, so the view can update every row matching it.
         */
        void followUserOk(String userId);

        void likePostOk(String postId);
    }

    public interface Presenter extends IPresenter {
        void getTopic(String topicId);

        /**
         * Page 1 replaces the list and later pages append.
         */
        void getData(boolean isRetry, String topicId, int page);

        void followUser(String userId);

        void likePost(String postId);
    }
}
