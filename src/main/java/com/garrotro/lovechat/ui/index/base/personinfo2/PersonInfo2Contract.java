/*
 * Pairs the view and presenter interfaces for this profile screen: the presenter saves the avatar,
 * gender and invite code, and the view receives the save result and the login callback.
 */
package com.garrotro.lovechat.ui.index.base.personinfo2;

import com.garrotro.lovechat.app.base.IPresenter;
import com.garrotro.lovechat.app.base.IView;

public class PersonInfo2Contract {
    public static interface View extends IView {
        @Override
        void showMsg(String msg);

        void loginSucceed();

        void save_profileResult(boolean b);
    }

    public interface Presenter extends IPresenter {
        void save_profile(String headImg, int _gender, String welcomeCode);
    }
}
