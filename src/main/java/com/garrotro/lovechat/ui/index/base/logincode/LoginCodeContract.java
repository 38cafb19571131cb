/*
 * Pairs the login code screen's view callbacks for code sending and login with a presenter call
 * that starts code sending.
 */
package com.garrotro.lovechat.ui.index.base.logincode;

import com.garrotro.lovechat.app.base.IPresenter;
import com.garrotro.lovechat.app.base.IView;

public class LoginCodeContract {

    public interface View extends IView {
        //验证码发送成功
        void sendCodeOk();

        //验证码发送失败
        void sendCodeError(String error);

        //登录成功
        void loginSucceed();
    }

    public interface Presenter extends IPresenter {
        //发送验证码
        void sendCode(String phone, String type);
    }

}
