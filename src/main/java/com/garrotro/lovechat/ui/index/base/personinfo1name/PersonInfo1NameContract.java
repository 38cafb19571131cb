package com.garrotro.lovechat.ui.index.base.personinfo1name;

import com.garrotro.lovechat.app.base.IPresenter;
import com.garrotro.lovechat.app.base.IView;

public class PersonInfo1NameContract {

    public interface View extends IView {
        //保存成功
        void saveOk();
    }

    public interface Presenter extends IPresenter {
        /**
         * Saves the whole profile with one field changed; the arguments follow save_profile.
         */
        void saveInfo(String headImg, String name, long birthday, int height, int role, String content, int weight, int love);
    }
}
