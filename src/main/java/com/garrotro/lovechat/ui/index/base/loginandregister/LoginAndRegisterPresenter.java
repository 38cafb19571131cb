/*
 * Sends a verification code request through the shared repository for the login-and-register
 * screen and reports the result back to the view. Success calls sendCodeOk, and a non-OK result
 * passes its error message to sendCodeError. The request is bound to the fragment's lifecycle, and
 * the fragment's root view is handed to the callback.
 */
package com.garrotro.lovechat.ui.index.base.loginandregister;

import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.i.DefaultCallback;
import com.garrotro.lovechat.base.mvp.BasePresenter;
import com.garrotro.lovechat.data.source.CommonRepository;

public class LoginAndRegisterPresenter extends BasePresenter<CommonRepository, LoginAndRegisterContract.View, LoginAndRegisterFragment> implements LoginAndRegisterContract.Presenter {



    /**
     * The module passes the same fragment here as both view and rxFragment.
     */
    public LoginAndRegisterPresenter(CommonRepository model, LoginAndRegisterContract.View view,LoginAndRegisterFragment rxFragment) {
        this.mModel = model;
        this.mView = view;
        this.rxFragment = rxFragment;
    }

    @Override
    public void sendCode(String phone, String code) {
        mModel.sendCode(rxFragment.bindToLifecycle(), phone, code, 0, new DefaultCallback<Result<Object>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int resultCode, Result<Object> results) {
                mView.sendCodeOk();
                // Returns whatever the default callback decides, after the view has been notified.
                return super.onResultOk(resultCode, results);
            }

            @Override
            public boolean onResultOtherError(int resultCode, Result.Error error) {
                mView.sendCodeError(error.getErrorMessage());
                // Returns false without calling super, so the base callback's handling of this
                // case is not run.
                return false;
            }

            @Override
            public void onFinish() {

            }
        });
    }


}
