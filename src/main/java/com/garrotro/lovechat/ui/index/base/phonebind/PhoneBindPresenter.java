/*
 * Passes the phone number and image code to CommonRepository.sendCode and routes the outcome to
 * the view. The request is tied to the fragment's lifecycle, and DefaultCallback is given the
 * fragment's root view.
 */
package com.garrotro.lovechat.ui.index.base.phonebind;

import com.garrotro.lovechat.app.i.DefaultCallback;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.base.mvp.BasePresenter;
import com.garrotro.lovechat.data.source.CommonRepository;

public class PhoneBindPresenter extends BasePresenter<CommonRepository, PhoneBindContract.View,PhoneBindFragment> implements PhoneBindContract.Presenter {


    /**
     * Sets the base-class fields directly; the same fragment serves as both mView and rxFragment.
     */
    public PhoneBindPresenter(CommonRepository mModel, PhoneBindContract.View mView, PhoneBindFragment fragment) {
        this.mModel = mModel;
        this.mView = mView;
        this.rxFragment = fragment;
    }



    @Override
    public void sendCode(String phone,String code) {

        mModel.sendCode(rxFragment.bindToLifecycle(),phone,code, 0,new DefaultCallback<Result<Object>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int rc, Result<Object> o) {
                // The view is told first, and then the default success handling runs and its
                // result is returned.
                mView.sendCodeOk();
                return super.onResultOk(rc, o);
            }

            @Override
            public boolean onResultOtherError(int htpCode, Result.Error errorInfo) {
                // Other-error replies pass only their message on; sendCodeError then shows it and
                // reloads the image code.
                mView.sendCodeError(errorInfo.getErrorMessage());
                return false;
            }
        });

    }




}
