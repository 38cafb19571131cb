/*
 * Defines the view and presenter interfaces for the auth screen. The presenter requests a face ID
 * and runs a verify check, and the view receives the face ID plus an ok or fail result.
 */
package com.garrotro.lovechat.ui.index.common.auth;

import com.garrotro.lovechat.app.base.IPresenter;
import com.garrotro.lovechat.app.base.IView;
import com.garrotro.lovechat.app.domain.c.FaceId;

public class AuthContract {

    public interface View extends IView {
        void setFaceId(FaceId faceId);
        void verify_check_ok();
        void verify_check_fail();
    }

    public interface Presenter extends IPresenter {
        void getFaceId(String idcard,String name);
        void verify_check(String bizNo,String name);
    }

}
