package com.garrotro.lovechat.ui.index.base.userreport;

import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.i.DefaultCallback;
import com.garrotro.lovechat.base.mvp.BasePresenter;
import com.garrotro.lovechat.data.source.CommonRepository;

/**
 * Sends a report of a user (user/report) or of a post or comment (forum/report). A report needs a
 * reason; the pictures are optional.
 */
public class UserReportPresenter extends BasePresenter<CommonRepository, UserReportContract.View, UserReportFragment>
        implements UserReportContract.Presenter {

    public UserReportPresenter(CommonRepository mModel, UserReportContract.View mView, UserReportFragment rxFragment) {
        this.mModel = mModel;
        this.mView = mView;
        this.rxFragment = rxFragment;
    }

    @Override
    public void user_report(String userId, String reason, String images) {
        mView.setLoadingIndicator(true);
        mModel.user_report(rxFragment.bindToLifecycle(), userId, reason, images, callback());
    }

    @Override
    public void report_post(String postId, String cid, String reason, String images) {
        mView.setLoadingIndicator(true);
        mModel.report(rxFragment.bindToLifecycle(), postId, cid, reason, images, callback());
    }

    /**
     * Only a success closes the form; an error is shown and the form stays filled in.
     */
    private DefaultCallback<Result<Object>> callback() {
        return new DefaultCallback<Result<Object>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int code, Result<Object> result) {
                mView.reportOk();
                return super.onResultOk(code, result);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mView.setLoadingIndicator(false);
            }
        };
    }
}
