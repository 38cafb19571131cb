package com.garrotro.lovechat.ui.index.haonan;

import com.garrotro.lovechat.app.base.IPresenter;
import com.garrotro.lovechat.app.base.IView;
import com.garrotro.lovechat.app.domain.b.PersonInfoExt;

import java.util.List;

/**
 * Guest swipe matching: only loading cards, no results are sent.
 */
public class SubHaoNan1ContractNewYK {
    public interface View extends IView {
        /**
         * First page; realTime is the server time in seconds.
         */
        void setData(List<PersonInfoExt> list, long realTime);

        void addData(List<PersonInfoExt> list);

        void netError();

        void onEmpty();

        void onFinish();
    }

    public interface Presenter extends IPresenter {
        void get_matches(String min_age, String max_age, String city, String timestamp, String app_matchId, int page);
    }
}
