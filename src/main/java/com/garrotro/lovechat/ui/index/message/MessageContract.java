package com.garrotro.lovechat.ui.index.message;

import com.garrotro.lovechat.app.base.IPresenter;
import com.garrotro.lovechat.app.base.IView;
import com.garrotro.lovechat.app.domain.b.MessageHaonan;
import com.garrotro.lovechat.app.domain.c.MessageBanner;

import java.util.List;

public class MessageContract {
    public interface View extends IView {

        /**
         * Receives the whole merged list (notification rows and IM conversations), already sorted;
         * it replaces what is shown.
         */
        void setMessage(List<MessageHaonan> all);

        void setBanner(List<MessageBanner> all);

        void setError(String ex);

        void showLoading();

        /**
         * position is the row's index in the adapter's data list.
         */
        void exitGroupOk(String mId, int position);
    }

    public interface Presenter extends IPresenter {

        /**
         * show_loading switches the page to its loading state first.
         */
        void loadMessage(boolean show_loading);

        void message_banner();

        void exit_group(String im_id, String gid, int position);
    }
}
