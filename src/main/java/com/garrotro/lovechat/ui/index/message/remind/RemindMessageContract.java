/*
 * Pairs the reminder screen's view and presenter. getData1 requests a page. The view receives page
 * 1 through setData1, later pages through addData1, and failures through showError.
 */
package com.garrotro.lovechat.ui.index.message.remind;

import com.garrotro.lovechat.app.base.IPresenter;
import com.garrotro.lovechat.app.base.IView;
import com.garrotro.lovechat.app.domain.b.NotificationHaonan;

import java.util.List;

public class RemindMessageContract {
    public interface View extends IView {

        void showError();

        void setData1(List<NotificationHaonan> data1);

        void addData1(List<NotificationHaonan> data1);
    }

    public interface Presenter extends IPresenter {

        /**
         * needSetLoad turns the loading indicator on before the request. i is the page number, and
         * page 1 replaces the list while any other page appends.
         */
        void getData1(boolean needSetLoad, int i);
    }
}
