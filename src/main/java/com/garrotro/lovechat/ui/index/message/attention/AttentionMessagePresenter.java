/*
 * Loads the follow notifications and sends follow requests through CommonRepository, then passes
 * each result to the view. Every request is tied to the fragment's lifecycle, and its
 * DefaultCallback is built with the fragment's root view. Both calls hide the loading indicator in
 * onFinish. getData1 shows the indicator only when needSetLoad is true, but followUser always
 * shows it.
 */
package com.garrotro.lovechat.ui.index.message.attention;

import com.garrotro.lovechat.app.domain.a.PageList;
import com.garrotro.lovechat.app.domain.b.NotificationHaonan;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.i.DefaultCallback;
import com.garrotro.lovechat.base.mvp.BasePresenter;
import com.garrotro.lovechat.data.source.CommonRepository;

public class AttentionMessagePresenter extends BasePresenter<CommonRepository, AttentionMessageContract.View, AttentionMessageFragment>
        implements AttentionMessageContract.Presenter {

    /**
     * list_type of the follow notifications; 1 is the system list and 2 the remind list.
     */
    private static final int LIST_TYPE_ATTENTION = 3;

    public AttentionMessagePresenter(CommonRepository mModel, AttentionMessageContract.View mView, AttentionMessageFragment rxFragment) {
        this.mModel = mModel;
        this.mView = mView;
        this.rxFragment = rxFragment;
    }

    @Override
    public void getData1(boolean needSetLoad, int page) {
        if (needSetLoad) mView.setLoadingIndicator(true);
        // bindToLifecycle ends the request when the fragment reaches the matching end of its
        // lifecycle, so no callback reaches a destroyed view.
        mModel.get_notification_list(rxFragment.bindToLifecycle(), LIST_TYPE_ATTENTION, page, new DefaultCallback<Result<PageList<NotificationHaonan>>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int reallyCode, Result<PageList<NotificationHaonan>> result) {
                // Page 1 replaces the list, any other page appends to it.
                if (page == 1) {
                    mView.setData1(result.getData().getList());
                } else {
                    mView.addData1(result.getData().getList());
                }
                return super.onResultOk(reallyCode, result);
            }

            @Override
            public boolean onCallException(Throwable e, Result.Error error) {
                // A failed load swaps the page to its error state, whichever page was requested.
                mView.showError();
                return super.onCallException(e, error);
            }

            @Override
            public void onFinish() {
                // The indicator is hidden even when needSetLoad was false, which has no visible
                // effect in that case.
                mView.setLoadingIndicator(false);
            }
        });
    }

    @Override
    public void followUser(String userId) {
        // The indicator covers the whole request so the button cannot be pressed again while the
        // request runs.
        mView.setLoadingIndicator(true);
        mModel.followUser(rxFragment.bindToLifecycle(), userId, new DefaultCallback<Result<Object>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int code, Result<Object> result) {
                // The row's follow state changes only after the server accepted the request.
                mView.followUserOk(userId);
                return super.onResultOk(code, result);
            }

            @Override
            public void onFinish() {
                mView.setLoadingIndicator(false);
            }
        });
    }
}
