/*
 * Pairs the screen's view callbacks with the presenter actions that lead to them: sendCode ends in
 * sendCodeOk or sendCodeError, and recover_password ends in recoverOk.
 */
package com.garrotro.lovechat.ui.index.base.findpwd;

import com.garrotro.lovechat.app.base.IPresenter;
import com.garrotro.lovechat.app.base.IView;

public class FindPWDContract {
    public interface View extends IView {

        void sendCodeOk();

        void sendCodeError(String codeError);

        void recoverOk();

    }

    public interface Presenter extends IPresenter {
        void sendCode(String mobile, String captcha_code);

        void recover_password(String mobile, String code, String password);

    }


}
