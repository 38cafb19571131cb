package com.garrotro.lovechat.ui.index.common.launch;

import com.garrotro.lovechat.app.base.IPresenter;
import com.garrotro.lovechat.app.base.IView;

/**
 * Launch screen: the version check runs first, then the app token, then the screen routes on.
 */
public interface LaunchContract {
    interface View extends IView {
        //版本检查通过
        void updateVersionPass();

        //token 获取结束（成功或失败）
        void updateTokenPass();
    }

    interface Presenter extends IPresenter {
        void updateV();

        void updateT();

        void destroyThread();
    }
}
