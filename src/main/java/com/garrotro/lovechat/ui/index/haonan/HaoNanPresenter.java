/*
 * Runs the membership check for the match screen. checkMember shows a loading indicator and calls
 * get_my_vip on the repository, bound to the fragment's lifecycle. On success it passes the
 * returned MemberMine to the view's checkMemberOk, and it hides the indicator when the call
 * finishes. The callback is a DefaultCallback built with the fragment's root view.
 */
package com.garrotro.lovechat.ui.index.haonan;

import com.garrotro.lovechat.app.domain.a.MemberMine;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.i.DefaultCallback;
import com.garrotro.lovechat.base.mvp.BasePresenter;
import com.garrotro.lovechat.data.source.CommonRepository;

/**
 * Presenter of the two-tab match screen. It only reads the membership before the filter popup
 * opens.
 */
public class HaoNanPresenter extends BasePresenter<CommonRepository, HaoNanContract.View, HaoNanFragment> implements HaoNanContract.Presenter {

    public HaoNanPresenter(CommonRepository mModel, HaoNanContract.View mView, HaoNanFragment rxFragment) {
        this.mModel = mModel;
        this.mView = mView;
        this.rxFragment = rxFragment;
    }

    @Override
    public void checkMember() {
        // The indicator is turned off in onFinish, whatever the outcome.
        mView.setLoadingIndicator(true);
        // bindToLifecycle ties the request to the fragment's lifecycle; getView() returns null if
        // it is called before the fragment's view exists or after that view is gone.
        mModel.get_my_vip(rxFragment.bindToLifecycle(), new DefaultCallback<Result<MemberMine>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int code, Result<MemberMine> result) {
                mView.checkMemberOk(result.getData());
                // The view is updated first; the call to super then keeps DefaultCallback's own
                // handling of the result.
                return super.onResultOk(code, result);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mView.setLoadingIndicator(false);
            }
        });
    }
}
