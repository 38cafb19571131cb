/*
 * Pairs the view and presenter interfaces for the profile-detail screen: the presenter loads
 * profiles, changes the background and follows users, and the view receives the results.
 */
package com.garrotro.lovechat.ui.index.haonan.Infodetail;

import com.garrotro.lovechat.app.base.IPresenter;
import com.garrotro.lovechat.app.base.IView;
import com.garrotro.lovechat.app.domain.b.PersonInfoDetail;

public class InfoDetailContract {
    public interface View extends IView {
        void setData(PersonInfoDetail data);

        void setError(String error);

        /**
         * InfoDetailPresenter passes the negation of the flag that was given to followUser.
         */
        void followUserOk(boolean isFollow);
    }

    public interface Presenter extends IPresenter {
        void getData(String userId);

        void getDataForMine();

        void change_background(String replace);

        void followUser(String userId,boolean isFollow);//关注、取关
    }
}
