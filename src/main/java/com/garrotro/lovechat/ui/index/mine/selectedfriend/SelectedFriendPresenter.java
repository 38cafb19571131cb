/*
 * Requests one page of friends from CommonRepository and routes the reply to the view: page 1 goes
 * to setData, which replaces the list, and other pages go to addData, which appends.
 * bindToLifecycle ties the request to the fragment's lifecycle. DefaultCallback is given the
 * fragment's root view.
 */
package com.garrotro.lovechat.ui.index.mine.selectedfriend;

import com.garrotro.lovechat.app.domain.a.PageList;
import com.garrotro.lovechat.app.domain.b.UserProfile;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.i.DefaultCallback;
import com.garrotro.lovechat.base.mvp.BasePresenter;
import com.garrotro.lovechat.data.source.CommonRepository;

/**
 * Loads my friends page by page for the share picker.
 */
public class SelectedFriendPresenter extends BasePresenter<CommonRepository, SelectedFriendContract.View, SelectedFriendFragment>
        implements SelectedFriendContract.Presenter {

    public SelectedFriendPresenter(CommonRepository mModel, SelectedFriendContract.View mView, SelectedFriendFragment rxFragment) {
        this.mModel = mModel;
        this.mView = mView;
        this.rxFragment = rxFragment;
    }

    @Override
    public void friend_list(int page, String key) {
        mModel.friend_list(rxFragment.bindToLifecycle(), page, key, new DefaultCallback<Result<PageList<UserProfile>>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int code, Result<PageList<UserProfile>> result) {
                // page is the argument captured by this callback, not shared state, so a reply for
                // page 1 always replaces the list whenever it arrives.
                if (page == 1) {
                    mView.setData(result.getData().getList());
                } else {
                    mView.addData(result.getData().getList());
                }
                // super keeps DefaultCallback's own handling of the result and supplies the return
                // value.
                return super.onResultOk(code, result);
            }

            @Override
            public boolean onCallException(Throwable throwable, Result.Error error) {
                // Only a failed first page shows the error state; a failed later page gets only
                // the superclass handling.
                if (page == 1) {
                    mView.setError("服务器数据异常");
                }
                return super.onCallException(throwable, error);
            }
        });
    }
}
