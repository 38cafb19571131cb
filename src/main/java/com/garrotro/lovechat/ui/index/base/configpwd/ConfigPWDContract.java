/*
 * Declares the password-setting screen's contract. The presenter registers with phone, password
 * and SMS code, in one overload also with profile fields, and reports back through the view as
 * either a fill-in step or a finished login.
 */
package com.garrotro.lovechat.ui.index.base.configpwd;

import com.garrotro.lovechat.app.base.IPresenter;
import com.garrotro.lovechat.app.base.IView;
import com.garrotro.lovechat.app.domain.c.UserInfo;

public class ConfigPWDContract {

    public interface View extends IView {
        //注册成功，需要填写个人信息
        void gotoFillIn(UserInfo userInfo);

        //注册并登录成功
        void loginSucceed();
    }

    public interface Presenter extends IPresenter {
        void regist(String phone, String password, String smsCode, String inviteCode);

        void regist(String phone, String password, String smsCode, String inviteCode, String nickname, int sex, String birthday);
    }

}
