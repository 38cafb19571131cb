package com.garrotro.lovechat.ui.index.mine.selectedfriend;

import com.garrotro.lovechat.app.base.IPresenter;
import com.garrotro.lovechat.app.base.IView;
import com.garrotro.lovechat.app.domain.b.UserProfile;

import java.util.List;

public class SelectedFriendContract {

    public interface View extends IView {
        void setData(List<UserProfile> data);

        void addData(List<UserProfile> data);

        void setError(String msg);
    }

    public interface Presenter extends IPresenter {
        /**
         * Page 1 replaces the list and later pages append. key filters by name, "" for all.
         */
        void friend_list(int page, String key);
    }
}
