/*
 * Links the phone step to its presenter. The view calls sendCode with the phone number and the
 * picture code. The presenter replies through sendCodeOk or sendCodeError.
 */
package com.garrotro.lovechat.ui.index.base.loginandregister;

import com.garrotro.lovechat.app.base.IPresenter;
import com.garrotro.lovechat.app.base.IView;

public class LoginAndRegisterContract {

    public interface View extends IView {
        //验证码发送成功
        void sendCodeOk();

        //验证码发送失败
        void sendCodeError(String error);
    }

    public interface Presenter extends IPresenter {
        /**
         * @param phone 手机
         * @param code  图形验证码
         */
        void sendCode(String phone, String code);
    }

}
