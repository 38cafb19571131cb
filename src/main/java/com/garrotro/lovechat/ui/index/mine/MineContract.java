/*
 * Pairs the view and presenter interfaces for the mine package on top of the base IView and
 * IPresenter types. Every Presenter method returns void, and only getInfo takes an argument.
 * Results therefore reach the screen through the View methods, which accept the member,
 * verification, person detail, credit and coin objects.
 */
package com.garrotro.lovechat.ui.index.mine;

import com.garrotro.lovechat.app.base.IPresenter;
import com.garrotro.lovechat.app.base.IView;
import com.garrotro.lovechat.app.domain.a.MemberMine;
import com.garrotro.lovechat.app.domain.a.VerifyInfo;
import com.garrotro.lovechat.app.domain.b.PersonInfoDetail;
import com.garrotro.lovechat.app.domain.c._MyCoin;
import com.garrotro.lovechat.app.domain.c._MyCredit;

public interface MineContract {
    interface View extends IView {
        void checkMemberOk(MemberMine memberMine);

        void checkMemberOk2(MemberMine memberMine);

        void showLoading();

        void setException(String s);

        void setInfo(PersonInfoDetail detail);
        void setVerifyInfo(VerifyInfo info);
        void set_my_Credit_all(_MyCredit credit);
        void set_my_coin(_MyCoin coin);

    }

    interface Presenter extends IPresenter {
        void checkMember();
        void checkMember2();
        void getInfo(boolean fromMe);
        void get_verify_info();
        void my_credit_all();
        void my_coin();
    }
}
