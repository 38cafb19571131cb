/*
 * Runs the password-recovery requests for the fragment. Each action calls CommonRepository with a
 * lifecycle binding from the fragment and a DefaultCallback. The callback turns the repository
 * result into the matching view callback. The reset request also turns the view's loading
 * indicator on and off around the call.
 */
package com.garrotro.lovechat.ui.index.base.findpwd;

import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.i.DefaultCallback;
import com.garrotro.lovechat.base.mvp.BasePresenter;
import com.garrotro.lovechat.data.source.CommonRepository;

public class FindPWDPresenter extends BasePresenter<CommonRepository, FindPWDContract.View, FindPWDFragment>
        implements FindPWDContract.Presenter {

    /**
     * The view and the fragment are passed in separately. The view gets the callbacks, and the
     * fragment supplies the lifecycle binding and root view.
     */
    public FindPWDPresenter(CommonRepository mModel, FindPWDContract.View mView, FindPWDFragment rxFragment) {
        this.mModel = mModel;
        this.mView = mView;
        this.rxFragment = rxFragment;
    }

    @Override
    public void sendCode(String mobile, String captcha_code) {
        // bindToLifecycle ties the request to the fragment's lifecycle. No loading indicator is
        // shown for this request.
        mModel.sendCode(rxFragment.bindToLifecycle(), mobile, captcha_code, 0, new DefaultCallback<Result<Object>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int requestId, Result<Object> result) {
                mView.sendCodeOk();
                return super.onResultOk(requestId, result);
            }

            @Override
            public boolean onResultOtherError(int requestId, Result.Error error) {
                // The raw server message is passed on, which may be empty. The view then picks its
                // fallback text.
                mView.sendCodeError(error.getErrorMessage());
                return super.onResultOtherError(requestId, error);
            }
        });
    }

    @Override
    public void recover_password(String mobile, String code, String password) {
        // Turned on before the request starts. onFinish turns it off again.
        mView.setLoadingIndicator(true);
        mModel.recover_password(rxFragment.bindToLifecycle(), mobile, code, password, new DefaultCallback<Result<Object>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int requestId, Result<Object> result) {
                mView.recoverOk();
                return super.onResultOk(requestId, result);
            }

            @Override
            public void onFinish() {
                mView.setLoadingIndicator(false);
            }
        });
    }
}
