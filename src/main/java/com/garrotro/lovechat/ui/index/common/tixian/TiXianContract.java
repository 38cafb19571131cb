/*
 * Pairs the presenter and view interfaces. The view asks the presenter for verify info or to
 * submit a tixian request, and receives setVerifyInfo or tixianOk in return.
 */
package com.garrotro.lovechat.ui.index.common.tixian;

import com.garrotro.lovechat.app.base.IPresenter;
import com.garrotro.lovechat.app.base.IView;
import com.garrotro.lovechat.app.domain.a.VerifyInfo;

public class TiXianContract {
    public interface Presenter extends IPresenter {
        void get_verify_info();

        void tixian(String id, int duration, String account, String name, int type);
    }

    public interface View extends IView {
        void setVerifyInfo(VerifyInfo info);

        void tixianOk();
    }
}
