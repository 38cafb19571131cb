/*
 * Presenter for the profile-detail screen. It sends repository requests tied to the fragment's
 * lifecycle and maps each callback onto the contract's view methods. Loading another user's
 * profile and loading one's own both end in setData or setError. Follow requests report the
 * flipped state. Each callback is built with the fragment's root view. The overridden hooks call
 * the DefaultCallback super method, except followUser's onFinish.
 */
package com.garrotro.lovechat.ui.index.haonan.Infodetail;

import com.garrotro.lovechat.app.domain.b.PersonInfoDetail;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.i.DefaultCallback;
import com.garrotro.lovechat.base.mvp.BasePresenter;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.tools.Gen2;

public class InfoDetailPresenter extends BasePresenter<CommonRepository, InfoDetailContract.View, InfoDetailFragment> implements InfoDetailContract.Presenter {


    /**
     * The fragment supplies the lifecycle binding and the root view that each request uses.
     */
    public InfoDetailPresenter(CommonRepository mModel, InfoDetailContract.View mView, InfoDetailFragment rxFragment) {
        this.mModel = mModel;
        this.mView = mView;
        this.rxFragment = rxFragment;
    }


    @Override
    public void getData(String userId) {
        // Location is sent as "lon,lat"; for example, a longitude of 116.4 and a latitude of 39.9
        // give "116.4,39.9".
        this.mModel.view_profile(rxFragment.bindToLifecycle(),
                userId,
                UserShared.with().getLon() + "," + UserShared.with().getLat(),
                new DefaultCallback<com.garrotro.lovechat.app.domain.c.Result<PersonInfoDetail>>(rxFragment.getView()) {
                    @Override
                    public boolean onResultOk(int resultCode, com.garrotro.lovechat.app.domain.c.Result<PersonInfoDetail> result) {
                        // The view gets the data before DefaultCallback's own success handling
                        // runs.
                        mView.setData(result.getData());
                        return super.onResultOk(resultCode, result);
                    }

                    @Override
                    public boolean onResultOtherError(int errorCode, com.garrotro.lovechat.app.domain.c.Result.Error error) {
                        // Server-side errors show a fixed message. Call exceptions below pass an
                        // empty string instead.
                        mView.setError("服务器数据异常");
                        return super.onResultOtherError(errorCode, error);
                    }

                    @Override
                    public boolean onCallException(Throwable e, com.garrotro.lovechat.app.domain.c.Result.Error error) {
                        mView.setError("");
                        return super.onCallException(e, error);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    @Override
    public void getDataForMine() {
        // Only a location-free own-profile request is sent. Exceptions are left to
        // DefaultCallback, because there is no onCallException override here.
        this.mModel.my_profile(rxFragment.bindToLifecycle(),
                new DefaultCallback<com.garrotro.lovechat.app.domain.c.Result<PersonInfoDetail>>(rxFragment.getView()) {
                    @Override
                    public boolean onResultOk(int resultCode, com.garrotro.lovechat.app.domain.c.Result<PersonInfoDetail> result) {
                        // Data that Gen2.isKV3 rejects with its key_code is never shown; the view
                        // gets the "验签失败" error instead.
                        if (!Gen2.isKV3(result.getData(), result.getData().getKey_code())) {
                            mView.setError("验签失败");
                        } else {
                            mView.setData(result.getData());
                        }
                        // The super call runs in both branches, whether the check passed or
                        // failed.
                        return super.onResultOk(resultCode, result);
                    }

                    @Override
                    public boolean onResultOtherError(int errorCode, com.garrotro.lovechat.app.domain.c.Result.Error error) {
                        mView.setError("服务器数据异常");
                        return super.onResultOtherError(errorCode, error);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    @Override
    public void change_background(String replace) {
        // Nothing here turns the loading indicator on; onFinish only turns it off after the
        // request ends.
        this.mModel.change_background(rxFragment.bindToLifecycle(), replace, new DefaultCallback<com.garrotro.lovechat.app.domain.c.Result<Object>>(rxFragment.getView()) {
            @Override
            public void onFinish() {
                super.onFinish();
                mView.setLoadingIndicator(false);
            }
        });
    }

    @Override
    public void followUser(String userId, boolean follow) {
        // Shown before the request starts. onFinish hides it again.
        mView.setLoadingIndicator(true);
        this.mModel.followUser(rxFragment.bindToLifecycle(), userId, new DefaultCallback<com.garrotro.lovechat.app.domain.c.Result<Object>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int resultCode, com.garrotro.lovechat.app.domain.c.Result<Object> result) {
                // Reports the inverse of the flag that was passed in. For example, followUser(id,
                // false) leads to followUserOk(true).
                mView.followUserOk(!follow);
                return super.onResultOk(resultCode, result);
            }

            @Override
            public void onFinish() {
                // Hides the indicator that followUser turned on.
                mView.setLoadingIndicator(false);
            }
        });

    }
}
