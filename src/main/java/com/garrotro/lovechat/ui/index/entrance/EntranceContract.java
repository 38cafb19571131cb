/*
 * Declares the two sides of the entry screen's MVP pair: the presenter performs login, code
 * sending and token refresh, and it reports back through the view callbacks.
 */
package com.garrotro.lovechat.ui.index.entrance;

import com.garrotro.lovechat.app.base.IPresenter;
import com.garrotro.lovechat.app.base.IView;
import com.garrotro.lovechat.app.domain.c.UserInfo;

public interface EntranceContract {
  interface View extends IView
  {


    void loginSucceed();

    void sendCodeOk();
    void sendCodeError(String msg);

    void gotoFillIn(UserInfo info);
  }

  interface Presenter extends IPresenter
  {


    /**
     * Third-party variant: the fragment passes st as 1 with a WeChat code or 2 with an
     * "openid,access_token" string.
     */
    void login(String phone, String code, String registrationID,String wx_code,int st,String head_image);



    void login(String phone, String code, String registrationID);

    void sendCode(String phone, String ticket, String randstr);

    void updateToken();
  }

}
