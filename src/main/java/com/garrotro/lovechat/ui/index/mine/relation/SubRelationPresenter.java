/*
 * Sends the requests of the relation list screen and reports their results through
 * SubRelationContract.View. Each method calls CommonRepository with the fragment's lifecycle
 * binding and a DefaultCallback built from the fragment's view. followUser always turns the
 * loading indicator on; the two list loads turn it on only when pullToRefresh is set. Success
 * overrides update the view and then delegate to DefaultCallback, the list failures call
 * showError, and each onFinish override turns the indicator off after calling super. The three
 * fields set in the constructor are shared by every call.
 */
package com.garrotro.lovechat.ui.index.mine.relation;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.app.domain.a.PageList;
import com.garrotro.lovechat.app.domain.b.RelationHaonan;
import com.garrotro.lovechat.app.domain.b.UserProfile;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.i.DefaultCallback;
import com.garrotro.lovechat.base.mvp.BasePresenter;
import com.garrotro.lovechat.data.source.CommonRepository;

/**
 * Loads one relation tab: follows (type 2) and fans (type 1) through follow_list, friends through
 * friend_list, both searched by key. Page 1 replaces the list, later pages append.
 */
@FragmentScope
public class SubRelationPresenter extends BasePresenter<CommonRepository, SubRelationContract.View, SubRelationFragment>
        implements SubRelationContract.Presenter {

    /**
     * SubRelationModule passes the same fragment as mView and rxFragment. mView receives the
     * results, while rxFragment supplies the lifecycle binding and the view handed to each
     * callback.
     */
    public SubRelationPresenter(CommonRepository mModel, SubRelationContract.View mView, SubRelationFragment rxFragment) {
        this.mModel = mModel;
        this.mView = mView;
        this.rxFragment = rxFragment;
    }

    @Override
    public void followUser(String id, int position) {
        mView.setLoadingIndicator(true);
        // The callback captures id and position, so followUserOk gets back the same values the
        // caller passed in.
        mModel.followUser(rxFragment.bindToLifecycle(), id, new DefaultCallback<Result<Object>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int code, Result<Object> result) {
                // The list is reloaded only after the server accepted the (un)follow.
                mView.followUserOk(id, position);
                return super.onResultOk(code, result);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mView.setLoadingIndicator(false);
            }
        });
    }

    /**
     * pullToRefresh shows the loading indicator (first load and retry).
     */
    @Override
    public void getData1(boolean pullToRefresh, String id, int type, int page, String key) {
        // Without pullToRefresh the indicator is not turned on here, yet onFinish below still
        // calls setLoadingIndicator(false).
        if (pullToRefresh) {
            mView.setLoadingIndicator(true);
        }
        mModel.follow_list(rxFragment.bindToLifecycle(), id, type, page, key, new DefaultCallback<Result<PageList<RelationHaonan>>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int code, Result<PageList<RelationHaonan>> result) {
                // page is the captured argument, not a field. A call with page 1 hands the
                // returned list to setData1, and a call with page 3 hands it to addData1, so each
                // response is applied by the page of its own request.
                if (page == 1) {
                    mView.setData1(result.getData().getList());
                } else {
                    mView.addData1(result.getData().getList());
                }
                return super.onResultOk(code, result);
            }

            @Override
            public boolean onCallException(Throwable e, Result.Error error) {
                // showError runs before DefaultCallback's own handling, and the current list is
                // left unchanged.
                mView.showError();
                return super.onCallException(e, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mView.setLoadingIndicator(false);
            }
        });
    }

    @Override
    public void getData2(boolean pullToRefresh, int page, String key) {
        if (pullToRefresh) {
            mView.setLoadingIndicator(true);
        }
        // Unlike follow_list, friend_list takes no id or type, only the page and the search key.
        mModel.friend_list(rxFragment.bindToLifecycle(), page, key, new DefaultCallback<Result<PageList<UserProfile>>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int code, Result<PageList<UserProfile>> result) {
                if (page == 1) {
                    mView.setData2(result.getData().getList());
                } else {
                    mView.addData2(result.getData().getList());
                }
                return super.onResultOk(code, result);
            }

            @Override
            public boolean onCallException(Throwable e, Result.Error error) {
                mView.showError();
                return super.onCallException(e, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mView.setLoadingIndicator(false);
            }
        });
    }
}
