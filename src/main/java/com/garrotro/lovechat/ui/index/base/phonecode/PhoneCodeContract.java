/*
 * Pairs the verification-code presenter with its view. The three-argument login is a plain phone
 * login. The six-argument login also carries a third-party code, a from_type number and a head
 * image, and the fragment sets from_type to 2 or 1 depending on which third-party field is filled.
 */
package com.garrotro.lovechat.ui.index.base.phonecode;

import com.garrotro.lovechat.app.base.IPresenter;
import com.garrotro.lovechat.app.base.IView;
import com.garrotro.lovechat.app.domain.c.UserInfo;

public class PhoneCodeContract {

    public interface Presenter extends IPresenter {
        void sendCode(String phone,String auth);
        void checkCode(String phone,String code);
        void login(String phone,String code,String idcode);
        void login(String phone, String code, String idcode, String third_code, int from_type, String head_image);
    }

    public interface View extends IView {
        void sendCodeOk();
        void sendCodeError(String msg);
        void checkCodeResult(String errormsg ,boolean result);
        void loginSucceed();

        void gotoFillIn(UserInfo userInfo);
    }
}
