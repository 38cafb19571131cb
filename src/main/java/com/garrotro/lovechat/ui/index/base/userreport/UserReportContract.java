package com.garrotro.lovechat.ui.index.base.userreport;

import com.garrotro.lovechat.app.base.IPresenter;
import com.garrotro.lovechat.app.base.IView;

/**
 * The report form (a user, or a post or comment) and the presenter that sends it.
 */
public class UserReportContract {
    public interface View extends IView {
        void reportOk();

        void showTips(String tips);
    }

    public interface Presenter extends IPresenter {
        /**
         * images: the uploaded picture URLs joined by ",", or "".
         */
        void user_report(String userId, String reason, String images);

        /**
         * cid: the reported comment, or "" for the post itself.
         */
        void report_post(String postId, String cid, String reason, String images);
    }
}
