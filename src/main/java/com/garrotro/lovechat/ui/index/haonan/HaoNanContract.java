/*
 * Pairs a view that receives a member record with a presenter whose checkMember performs that
 * check.
 */
package com.garrotro.lovechat.ui.index.haonan;

import com.garrotro.lovechat.app.base.IPresenter;
import com.garrotro.lovechat.app.base.IView;
import com.garrotro.lovechat.app.domain.a.MemberMine;

public interface HaoNanContract {
    interface View extends IView {

        void checkMemberOk(MemberMine member);
    }
    interface Presenter extends IPresenter {
        void checkMember();
    }
}
