/*
 * Pairs the feedback view with its presenter. The view reports a finished save and shows short
 * tips. The presenter receives the feedback text, the phone, qq and wx contact strings, and the
 * image URLs.
 */
package com.garrotro.lovechat.ui.index.mine.feedback;

import com.garrotro.lovechat.app.base.IPresenter;
import com.garrotro.lovechat.app.base.IView;

public class FeedbackContract {
    public interface View extends IView {
        void saveFeedbackFinish();
        void showTips(String tips);
    }

    public interface Presenter extends IPresenter {
        void saveFeedback(String content,String phone,String qq,String wx,String imageUrl);
    }
}
