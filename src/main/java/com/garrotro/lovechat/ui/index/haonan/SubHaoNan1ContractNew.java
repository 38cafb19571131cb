package com.garrotro.lovechat.ui.index.haonan;

import com.garrotro.lovechat.app.base.IPresenter;
import com.garrotro.lovechat.app.base.IView;
import com.garrotro.lovechat.app.domain.a.MemberMine;
import com.garrotro.lovechat.app.domain.b.PersonInfoExt;

import java.util.List;

/**
 * Swipe matching: the presenter loads pages of cards, sends like/dislike results and reads the
 * membership; the view gets the cards, the results and the membership back.
 */
public class SubHaoNan1ContractNew {
    public interface View extends IView {
        /**
         * First page; serverTime is in seconds.
         */
        void setData(List<PersonInfoExt> list, long serverTime);

        void addData(List<PersonInfoExt> list);

        /**
         * Receives the matchResult that was sent (1 like, 2 dislike).
         */
        void match_result_person_ok(int type);

        void netError();

        void onEmpty();

        /**
         * A load-more page has finished, successfully or not.
         */
        void onFinish();

        void loadMemberInfoData(MemberMine member);

        void facePassOk(int from);

        void checkMemberOk(MemberMine member);
    }

    public interface Presenter extends IPresenter {
        void match_result_person(String userId, int matchResult);

        /**
         * The five filter strings are passed through to the server; page starts at 1.
         */
        void get_matches(String min_age, String max_age, String city, String timestamp, String app_matchId, int page);

        void loadMemberInfo();

        void facePass();

        void checkMember();
    }
}
