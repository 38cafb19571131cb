/*
 * Drives the star-sky home. get_star_sky asks star_sky for the first page of users around a
 * location and passes the StarSky result to the view's setData, or calls loadError on a server
 * error or failed call. checkMember reads the membership through get_my_vip and shows a loading
 * indicator that onFinish clears. Both requests are bound to the fragment's lifecycle and report
 * through DefaultCallback, whose base handling runs after the view is updated.
 */
package com.garrotro.lovechat.ui.index.haonan;

import com.garrotro.lovechat.app.domain.a.MemberMine;
import com.garrotro.lovechat.app.domain.b.StarSky;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.i.DefaultCallback;
import com.garrotro.lovechat.base.mvp.BasePresenter;
import com.garrotro.lovechat.data.source.CommonRepository;

/**
 * Presenter of the star-sky home. It loads the users shown on the planet and reads the
 * membership.
 */
public class HaoNanPresenterSky extends BasePresenter<CommonRepository, HaoNanContractSky.View, HaoNanFragmentSky> implements HaoNanContractSky.Presenter {

    public HaoNanPresenterSky(CommonRepository mModel, HaoNanContractSky.View mView, HaoNanFragmentSky rxFragment) {
        this.mModel = mModel;
        this.mView = mView;
        this.rxFragment = rxFragment;
    }

    @Override
    public void get_star_sky(String image_url) {
        // The caller passes its "lon,lat" here; it goes out as the star_sky "local" field, always
        // for the first page.
        mModel.star_sky(rxFragment.bindToLifecycle(), image_url, 1,
                new DefaultCallback<Result<StarSky>>(rxFragment.getView()) {
                    @Override
                    public boolean onResultOk(int code, Result<StarSky> result) {
                        mView.setData(result.getData());
                        return super.onResultOk(code, result);
                    }

                    @Override
                    public boolean onResultOtherError(int code, Result.Error error) {
                        // A server-side error and a failed call both end in loadError, so the view
                        // shows one error state for either; the base method still runs afterwards.
                        mView.loadError();
                        return super.onResultOtherError(code, error);
                    }

                    @Override
                    public boolean onCallException(Throwable t, Result.Error error) {
                        mView.loadError();
                        return super.onCallException(t, error);
                    }
                });
    }

    @Override
    public void checkMember() {
        mView.setLoadingIndicator(true);
        mModel.get_my_vip(rxFragment.bindToLifecycle(), new DefaultCallback<Result<MemberMine>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int code, Result<MemberMine> result) {
                mView.checkMemberOk(result.getData());
                return super.onResultOk(code, result);
            }

            @Override
            public void onFinish() {
                // super.onFinish runs first, then the indicator is hidden, so it is cleared on
                // success and on failure alike.
                super.onFinish();
                mView.setLoadingIndicator(false);
            }
        });
    }
}
