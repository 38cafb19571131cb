/*
 * Saves an uploaded head-image address through CommonRepository and reports the outcome to the
 * view. save_face shows the loading indicator and calls the repository with the fragment's
 * lifecycle binding. An OK result maps to save_face_ok and other errors map to save_face_fail, and
 * onFinish hides the indicator.
 */
package com.garrotro.lovechat.ui.index.common.uploadhead;

import com.garrotro.lovechat.app.i.DefaultCallback;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.base.mvp.BasePresenter;
import com.garrotro.lovechat.data.source.CommonRepository;

public class UploadHeadPresenter extends BasePresenter<CommonRepository, UploadHeadContract.View, UploadHeadFragment>
        implements UploadHeadContract.Presenter {

    public UploadHeadPresenter(CommonRepository mModel, UploadHeadContract.View mView, UploadHeadFragment rxFragment) {
        this.mModel = mModel;
        this.mView = mView;
        this.rxFragment = rxFragment;
    }

    @Override
    public void save_face(String headImg) {
        mView.setLoadingIndicator(true);
        // bindToLifecycle ties the request to the fragment's lifecycle, and the callback is given
        // the fragment's root view.
        mModel.save_face(rxFragment.bindToLifecycle(), headImg, new DefaultCallback<Result<Object>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int code, Result<Object> tResult) {
                mView.save_face_ok();
                // Each override notifies the view first and then returns the base class's result,
                // so the default handling still runs.
                return super.onResultOk(code, tResult);
            }

            @Override
            public boolean onResultOtherError(int code, Result.Error error) {
                mView.save_face_fail();
                return super.onResultOtherError(code, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mView.setLoadingIndicator(false);
            }
        });
    }
}
