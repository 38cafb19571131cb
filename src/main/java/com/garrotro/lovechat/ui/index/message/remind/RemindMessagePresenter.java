/*
 * Loads one page of notifications through CommonRepository and routes the outcome to the view. The
 * request is bound to the fragment's lifecycle. The callback uses the page number to decide
 * whether to replace the list (page 1) or append (any other page). Exceptions switch the view to
 * its error state, and onFinish clears the loading indicator.
 */
package com.garrotro.lovechat.ui.index.message.remind;

import com.garrotro.lovechat.app.domain.a.PageList;
import com.garrotro.lovechat.app.domain.b.NotificationHaonan;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.i.DefaultCallback;
import com.garrotro.lovechat.base.mvp.BasePresenter;
import com.garrotro.lovechat.data.source.CommonRepository;

public class RemindMessagePresenter extends BasePresenter<CommonRepository, RemindMessageContract.View, RemindMessageFragment>
        implements RemindMessageContract.Presenter {
    public RemindMessagePresenter(CommonRepository mModel, RemindMessageContract.View mView, RemindMessageFragment rxFragment) {
        this.mModel = mModel;
        this.mView = mView;
        this.rxFragment = rxFragment;
    }

    @Override
    public void getData1(boolean needSetLoad, int page){
        if(needSetLoad)mView.setLoadingIndicator(true);
        // bindToLifecycle ties the call to the fragment's lifecycle, so it is disposed when the
        // fragment is torn down. The callback is built with the fragment's root view.
        mModel.get_notification_list(rxFragment.bindToLifecycle(),2,page,new DefaultCallback<Result<PageList<NotificationHaonan>>> (rxFragment.getView()) {
            @Override
            public boolean onResultOk(int reallyCode, Result<PageList<NotificationHaonan>> result) {
                // The callback captures the page argument, so later calls cannot change which
                // branch this response takes: page 1 replaces the list, and 2 or more appends.
                if(page==1){
                    mView.setData1(result.getData().getList());
                }else {
                    mView.addData1(result.getData().getList());
                }
                // Returning the parent's result keeps DefaultCallback's own handling of the
                // response.
                return super.onResultOk(reallyCode, result);
            }

            @Override
            public boolean onCallException(Throwable e, Result.Error error) {
                mView.showError();
                return super.onCallException(e, error);
            }

            @Override
            public void onFinish() {
                // Clears the indicator whatever needSetLoad was, so the view must accept hiding an
                // indicator that was never shown.
                mView.setLoadingIndicator(false);
            }
        });
    }
}
