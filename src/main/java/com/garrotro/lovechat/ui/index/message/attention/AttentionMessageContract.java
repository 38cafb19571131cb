/*
 * Contract for the follow-notification list, declaring the two requests its presenter takes
 * (loading a numbered page of NotificationHaonan, following a user by id) and the four callbacks
 * its view implements for errors, page data and a finished follow.
 */
package com.garrotro.lovechat.ui.index.message.attention;

import com.garrotro.lovechat.app.base.IPresenter;
import com.garrotro.lovechat.app.base.IView;
import com.garrotro.lovechat.app.domain.b.NotificationHaonan;

import java.util.List;

public class AttentionMessageContract {
    public interface View extends IView {

        void showError();

        void setData1(List<NotificationHaonan> list);

        void addData1(List<NotificationHaonan> list);

        void followUserOk(String userId);
    }

    public interface Presenter extends IPresenter {

        /**
         * Pages start at 1. Passing needSetLoad as true also shows the loading indicator.
         */
        void getData1(boolean needSetLoad, int page);

        void followUser(String userId);
    }
}
