/*
 * Loads one page of notifications from CommonRepository and routes it to the view: page 1 replaces
 * the list, later pages are appended, and a failed call shows the error state.
 */
package com.garrotro.lovechat.ui.index.message.system;

import com.garrotro.lovechat.app.domain.a.PageList;
import com.garrotro.lovechat.app.domain.b.NotificationHaonan;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.i.DefaultCallback;
import com.garrotro.lovechat.base.mvp.BasePresenter;
import com.garrotro.lovechat.data.source.CommonRepository;

public class SystemMessagePresenter extends BasePresenter<CommonRepository, SystemMessageContract.View, SystemMessageFragment> implements SystemMessageContract.Presenter {
    /**
     * Stores the repository, view and fragment in BasePresenter's fields.
     */
    public SystemMessagePresenter(CommonRepository mModel, SystemMessageContract.View mView, SystemMessageFragment rxFragment) {
        this.mModel = mModel;
        this.mView = mView;
        this.rxFragment = rxFragment;
    }

    @Override
    public void getData1(boolean loading, int page) {
        if (loading) {
            mView.setLoadingIndicator(true);
        }
        // The request carries the fragment's bindToLifecycle() value, a fixed 1 before the page
        // number, and the fragment's root view for the callback.
        mModel.get_notification_list(rxFragment.bindToLifecycle(),1, page, new DefaultCallback<Result<PageList<NotificationHaonan>>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int code, Result<PageList<NotificationHaonan>> result) {
                // page is the method's argument captured by the callback, so each response is
                // routed by the page it was requested for.
                if (page == 1) {
                    mView.setData1(result.getData().getList());
                } else {
                    mView.addData1(result.getData().getList());
                }
                return super.onResultOk(code, result);
            }

            @Override
            public boolean onCallException(Throwable t, Result.Error e) {
                mView.showError();
                return super.onCallException(t, e);
            }

            @Override
            public void onFinish() {
                // Clears the indicator after every call, even when loading was false and it was
                // never turned on.
                mView.setLoadingIndicator(false);
            }
        });
    }
}
