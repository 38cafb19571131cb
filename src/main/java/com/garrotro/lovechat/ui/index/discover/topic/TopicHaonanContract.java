/*
 * Pairs the topic-list presenter and view. topic_list takes a loading flag, the search text and a
 * page number. The view receives page one through setData, later pages through addData, and
 * separate loading and error callbacks.
 */
package com.garrotro.lovechat.ui.index.discover.topic;

import com.garrotro.lovechat.app.base.IPresenter;
import com.garrotro.lovechat.app.base.IView;
import com.garrotro.lovechat.app.domain.b.BottomTopicItem;

import java.util.List;

public class TopicHaonanContract {

    public interface Presenter extends IPresenter {
        void topic_list(boolean isloading, String search_str, int index);
    }

    public interface View extends IView {

        void setData(List<BottomTopicItem> data);

        void addData(List<BottomTopicItem> data);

        void setShowLoading(boolean isLoading);

        void onError(String msg);

    }
}
