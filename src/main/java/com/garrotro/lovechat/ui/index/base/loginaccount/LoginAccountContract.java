package com.garrotro.lovechat.ui.index.base.loginaccount;

import com.garrotro.lovechat.app.base.IPresenter;
import com.garrotro.lovechat.app.base.IView;
import com.garrotro.lovechat.app.domain.c.UserInfo;

public class LoginAccountContract {

    public interface View extends IView {
        //登录成功
        void loginSucceed();

        //需要填写个人信息
        void gotoFillIn(UserInfo userInfo);
    }

    public interface Presenter extends IPresenter {
        /**
         * @param code push registration id, sent to the server as push_code
         */
        void login(String phone, String pwd, String code);
    }

}
