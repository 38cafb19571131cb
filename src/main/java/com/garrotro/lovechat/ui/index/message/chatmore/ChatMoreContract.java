/*
 * MVP contract for the chat settings screen: the presenter takes action requests keyed by an id,
 * and the view receives each success through its matching callback.
 */
package com.garrotro.lovechat.ui.index.message.chatmore;

import com.garrotro.lovechat.app.base.IPresenter;
import com.garrotro.lovechat.app.base.IView;

public class ChatMoreContract {
    public interface View extends IView {
        void remarkNameOk(String user_id,String remark_name);
        void blockOk();
        void userRepostPullIdOk(String user_id);

        void setUserId(String user_id);
    }

    public interface Presenter extends IPresenter {
        void remarkName(String pull_id,String remark_name);
        void block(String user_id);
        void userReportPullId(String user_id);

        void getUserId(String im_id);
    }
}
