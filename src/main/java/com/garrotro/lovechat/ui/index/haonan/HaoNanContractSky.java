/*
 * Pairs a view that takes StarSky data, a load-failure signal and a member result with a presenter
 * that fetches star-sky data for an image URL and checks membership.
 */
package com.garrotro.lovechat.ui.index.haonan;

import com.garrotro.lovechat.app.base.IPresenter;
import com.garrotro.lovechat.app.base.IView;
import com.garrotro.lovechat.app.domain.a.MemberMine;
import com.garrotro.lovechat.app.domain.b.StarSky;

public interface HaoNanContractSky {
    interface View extends IView {

        void setData(StarSky starSky);

        void loadError();

        void checkMemberOk(MemberMine member);
    }
    interface Presenter extends IPresenter {
        void get_star_sky(String image_url);

        void checkMember();
    }
}
