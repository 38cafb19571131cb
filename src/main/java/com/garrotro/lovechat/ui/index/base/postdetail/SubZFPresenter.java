/*
 * Asks the repository's share_list for one page of a post and hands that page's list to the view.
 * The request is bound to the fragment's lifecycle, and its callback is built with the fragment's
 * root view.
 */
package com.garrotro.lovechat.ui.index.base.postdetail;

import com.garrotro.lovechat.app.domain.a.PageList;
import com.garrotro.lovechat.app.domain.b.LikeHaonan;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.i.DefaultCallback;
import com.garrotro.lovechat.base.mvp.BasePresenter;
import com.garrotro.lovechat.data.source.CommonRepository;

/**
 * Loads who reposted a post, page by page.
 */
public class SubZFPresenter extends BasePresenter<CommonRepository, SubZFContract.View, SubZFFragment> implements SubZFContract.Presenter {

    public SubZFPresenter(CommonRepository mModel, SubZFContract.View mView, SubZFFragment rxFragment) {
        this.mModel = mModel;
        this.mView = mView;
        this.rxFragment = rxFragment;
    }

    /**
     * id is the post id. Page 1 replaces the list and later pages append.
     */
    @Override
    public void getList(String id, int page) {
        mModel.share_list(rxFragment.bindToLifecycle(), id, page, new DefaultCallback<Result<PageList<LikeHaonan>>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int resultCode, Result<PageList<LikeHaonan>> result) {
                // Only page == 1 replaces the list; any other value, even 0 or a negative number,
                // appends. For example, getList(id, 3) calls addData with the third page's list.
                if (page == 1) {
                    mView.setData(result.getData().getList());
                } else {
                    mView.addData(result.getData().getList());
                }
                // Returns whatever DefaultCallback's own handling returns, after the view has been
                // updated.
                return super.onResultOk(resultCode, result);
            }
        });
    }
}
