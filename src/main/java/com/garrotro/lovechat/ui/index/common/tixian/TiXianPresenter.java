/*
 * Runs the screen's two server requests through CommonRepository and reports the results to the
 * view. Each method turns the loading indicator on, binds the request to the fragment's lifecycle
 * with bindToLifecycle(), and turns the indicator off again in the callback's onFinish. tixian()
 * sends the account, account type, name, verify code and package id to credit_taken and calls
 * tixianOk() on success. get_verify_info() passes the returned data to setVerifyInfo(), or passes
 * null on other errors.
 */
package com.garrotro.lovechat.ui.index.common.tixian;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.app.domain.a.VerifyInfo;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.i.DefaultCallback;
import com.garrotro.lovechat.base.mvp.BasePresenter;
import com.garrotro.lovechat.data.source.CommonRepository;

@FragmentScope
public class TiXianPresenter extends BasePresenter<CommonRepository, TiXianContract.View, TiXianFragment> implements TiXianContract.Presenter {
    public TiXianPresenter(CommonRepository mModel, TiXianContract.View mView, TiXianFragment rxFragment) {
        this.mModel = mModel;
        this.mView = mView;
        this.rxFragment = rxFragment;
    }

    @Override
    public void tixian(String account, int account_type, String name, String verify_code, int package_id) {
        mView.setLoadingIndicator(true);
        // This callback receives the fragment's root view, while the one in get_verify_info() is
        // built without one.
        mModel.credit_taken(rxFragment.bindToLifecycle(), account, account_type, name, verify_code, package_id, new DefaultCallback<Result<Object>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int taskId, Result<Object> response) {
                // The view is told first, and the default result handling runs afterwards.
                mView.tixianOk();
                return super.onResultOk(taskId, response);
            }

            @Override
            public void onFinish() {
                mView.setLoadingIndicator(false);
                super.onFinish();
            }
        });
    }

    @Override
    public void get_verify_info() {
        mView.setLoadingIndicator(true);
        mModel.get_verify_info(rxFragment.bindToLifecycle(), new DefaultCallback<Result<VerifyInfo>>() {
            @Override
            public boolean onResultOk(int taskId, Result<VerifyInfo> response) {
                mView.setVerifyInfo(response.getData());
                return super.onResultOk(taskId, response);
            }

            @Override
            public boolean onResultOtherError(int taskId, Result.Error error) {
                mView.setVerifyInfo(null);
                return false;
            }

            @Override
            public void onFinish() {
                // Pairs with the setLoadingIndicator(true) made before the request was sent.
                mView.setLoadingIndicator(false);
                super.onFinish();
            }
        });
    }
}
