/*
 * Pairs the settings screen's result callbacks, logoutOk and zxOk, with the presenter requests
 * logout and zx that lead to them.
 */
package com.garrotro.lovechat.ui.index.mine.setting;

import com.garrotro.lovechat.app.base.IPresenter;
import com.garrotro.lovechat.app.base.IView;

public class SettingContract {
    public interface View extends IView {
        void logoutOk();

        void zxOk();
    }

    public interface Presenter extends IPresenter {

        void logout();

        void zx();
    }
}
