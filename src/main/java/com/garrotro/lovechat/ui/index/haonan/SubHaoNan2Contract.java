/*
 * Declares the view and presenter calls for the nearby-people list, which is paged by location and
 * shown together with a VIP check.
 */
package com.garrotro.lovechat.ui.index.haonan;

import com.garrotro.lovechat.app.base.IPresenter;
import com.garrotro.lovechat.app.base.IView;
import com.garrotro.lovechat.app.domain.b.PersonInfoExtPro;

import java.util.List;

public class SubHaoNan2Contract {
    public interface View extends IView {
        void setData(List<PersonInfoExtPro> data);

        /**
         * hasMore tells the view whether another page can be requested after this list.
         */
        void addData(List<PersonInfoExtPro> list, boolean hasMore);

        void loadError();

        void netError();

        void checkVip(boolean isVip);

    }

    public interface Presenter extends IPresenter {
        void get_list_person(String lon, String lat, int page);

        void checkVip();
    }
}
