/*
 * Sends the request for a phone code through CommonRepository, bound to the fragment's lifecycle,
 * and reports the outcome to the view. A successful result calls sendCodeOk and then the default
 * result handling. Any other error passes the server's message to sendCodeError and returns false.
 * onFinish does nothing.
 */
package com.garrotro.lovechat.ui.index.base.logincode;

import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.i.DefaultCallback;
import com.garrotro.lovechat.base.mvp.BasePresenter;
import com.garrotro.lovechat.data.source.CommonRepository;

public class LoginCodePresenter
        extends BasePresenter<CommonRepository, LoginCodeContract.View, LoginCodeFragment> implements LoginCodeContract.Presenter {


    /**
     * rxFragment supplies both the lifecycle binding and the root view given to DefaultCallback.
     */
    public LoginCodePresenter(CommonRepository mModel, LoginCodeContract.View mView, LoginCodeFragment rxFragment) {
        this.mModel = mModel;
        this.mView = mView;
        this.rxFragment = rxFragment;
    }

    /***
     *
     * @param mobile  手机
     * @param authCode  图形验证码
     *
     */
    @Override
    public void sendCode(String mobile, String authCode) {
        // bindToLifecycle ties the request to the fragment, so its result is not delivered once
        // that lifecycle has ended.
        mModel.sendCode(rxFragment.bindToLifecycle(), mobile, authCode, 0,
                new DefaultCallback<Result<Object>>(rxFragment.getView()) {
                    @Override
                    public boolean onResultOk(int code, Result<Object> objectResult) {
                        mView.sendCodeOk();
                        return super.onResultOk(code, objectResult);
                    }

                    @Override
                    public boolean onResultOtherError(int code, Result.Error error) {
                        mView.sendCodeError(error.getErrorMessage());
                        return false;
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }




}
