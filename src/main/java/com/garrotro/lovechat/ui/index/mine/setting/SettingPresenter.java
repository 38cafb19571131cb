/*
 * Handles the settings screen's two account requests through CommonRepository. Each request is
 * tied to the fragment's lifecycle with bindToLifecycle and reported back to the view. logout
 * reacts in onFinish, while zx reacts in onResultOk.
 */
package com.garrotro.lovechat.ui.index.mine.setting;

import com.garrotro.lovechat.app.i.DefaultCallback;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.base.mvp.BasePresenter;
import com.garrotro.lovechat.data.source.CommonRepository;

public class SettingPresenter
        extends BasePresenter<CommonRepository, SettingContract.View, SettingFragment>
        implements SettingContract.Presenter {

    /**
     * mView receives the result callbacks, while rxFragment is used only for bindToLifecycle.
     */
    public SettingPresenter(CommonRepository mModel, SettingContract.View mView, SettingFragment rxFragment) {
        this.mModel = mModel;
        this.mView = mView;
        this.rxFragment = rxFragment;
    }

    @Override
    public void logout() {
        mView.setLoadingIndicator(true);
        mModel.logout(rxFragment.bindToLifecycle(), new DefaultCallback<Result<Object>>() {
            @Override
            public void onFinish() {
                // The loading indicator turned on at the start of logout is hidden only after
                // logoutOk has run.
                super.onFinish();
                mView.logoutOk();
                mView.setLoadingIndicator(false);
            }

        });
    }

    @Override
    public void zx() {
        // zx is sent through feedback_save, and zxOk fires only once the server took it. No
        // loading indicator is shown for this request.
        mModel.feedback_save(rxFragment.bindToLifecycle(), "注销账号", "", "", "", "", new DefaultCallback<Result<Object>>() {

            @Override
            public boolean onResultOk(int code, Result<Object> result) {
                mView.zxOk();
                // zxOk is called before delegating to the base onResultOk, whose return value is
                // passed on unchanged.
                return super.onResultOk(code, result);
            }

        });
    }

}
