/*
 * Pairs the view callbacks that report the outcome of saving a head image with the presenter call
 * that starts the save from an uploaded image address.
 */
package com.garrotro.lovechat.ui.index.common.uploadhead;

import com.garrotro.lovechat.app.base.IPresenter;
import com.garrotro.lovechat.app.base.IView;

public class UploadHeadContract {

    public interface View extends IView {

        void save_face_ok();
        void save_face_fail();
    }

    public interface Presenter extends IPresenter {

        void save_face(String headImg);
    }
}
