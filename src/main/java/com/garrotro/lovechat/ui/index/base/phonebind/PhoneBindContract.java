/*
 * Declares the view and presenter pair for phone binding: sendCode takes the phone number and
 * typed image code, and the view hears back through sendCodeOk or sendCodeError.
 */
package com.garrotro.lovechat.ui.index.base.phonebind;

import com.garrotro.lovechat.app.base.IPresenter;
import com.garrotro.lovechat.app.base.IView;

public class PhoneBindContract {
    //展示类
    public interface View extends IView {
        void sendCodeOk();
        void sendCodeError(String msg);
    }

    //逻辑处理类
    public interface Presenter extends IPresenter {
        void sendCode(String phone,String code);

    }
}
