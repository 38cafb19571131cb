/*
 * Pairs the notification list's view and presenter: the presenter loads a numbered page, and the
 * view either replaces its items (setData1), appends them (addData1), or shows an error.
 */
package com.garrotro.lovechat.ui.index.message.system;

import com.garrotro.lovechat.app.base.IPresenter;
import com.garrotro.lovechat.app.base.IView;
import com.garrotro.lovechat.app.domain.b.NotificationHaonan;

import java.util.List;

public class SystemMessageContract {
    public interface View extends IView {

        void showError();

        void setData1(List<NotificationHaonan> list);

        void addData1(List<NotificationHaonan> list);
    }

    public interface Presenter extends IPresenter {

        void getData1(boolean loading, int page);
    }
}
