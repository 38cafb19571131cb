/*
 * Pairs the personal-info view and presenter: the presenter loads the current profile into
 * View.setData and saves edited fields, reporting success through View.saveOk.
 */
package com.garrotro.lovechat.ui.index.base.personinfo1;

import com.garrotro.lovechat.app.base.IPresenter;
import com.garrotro.lovechat.app.base.IView;
import com.garrotro.lovechat.app.domain.b.PersonInfoDetail;

public class PersonInfo1Contract {
    public interface View extends IView {
        void setData(PersonInfoDetail info);
        void saveOk();
    }

    public interface Presenter extends IPresenter {


        void getMyInfo();
        void saveInfo(boolean isShow, String headImg, String name, long birthday,int height,int role,String content,int weight,int love);
    }
}
