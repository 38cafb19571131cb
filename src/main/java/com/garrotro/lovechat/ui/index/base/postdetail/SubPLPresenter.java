/*
 * Fetches comment pages and likes comments for SubPLFragment through CommonRepository, with every
 * request bound to the fragment's lifecycle. getList uses the page number to decide whether the
 * view replaces or appends rows. getListBg always appends through the background path, and
 * like_comment reports the row position back on success. Only the like request shows the loading
 * indicator.
 */
package com.garrotro.lovechat.ui.index.base.postdetail;

import com.garrotro.lovechat.app.domain.a.PageList;
import com.garrotro.lovechat.app.domain.b.CommentHaonan;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.i.DefaultCallback;
import com.garrotro.lovechat.base.mvp.BasePresenter;
import com.garrotro.lovechat.data.source.CommonRepository;

public class SubPLPresenter extends BasePresenter<CommonRepository, SubPLContract.View, SubPLFragment> implements SubPLContract.Presenter {




    public SubPLPresenter(CommonRepository mModel, SubPLContract.View mView, SubPLFragment rxFragment) {
        this.mModel = mModel;
        this.mView = mView;
        this.rxFragment = rxFragment;
    }


    @Override
    public void getList(String id, int page, String cid) {
        mModel.comment_list(rxFragment.bindToLifecycle(), id, page, cid, new DefaultCallback<Result<PageList<CommentHaonan>>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int resultCode, Result<PageList<CommentHaonan>> result) {
                // Page 1 replaces the list and starts the fragment's highlighting; any other page
                // is a load-more append, so page 3, for example, goes to addData.
                if (page == 1) {

                    mView.setData(result.getData().getList());
                } else {
                    mView.addData(result.getData().getList());
                }


                return super.onResultOk(resultCode, result);
            }


        });

    }

    @Override
    public void getListBg(String id, int page) {
        // The comment id argument is sent as an empty string, so background pages are requested
        // without it.
        mModel.comment_list(rxFragment.bindToLifecycle(), id, page, "", new DefaultCallback<Result<PageList<CommentHaonan>>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int resultCode, Result<PageList<CommentHaonan>> result) {
                mView.addDataBg(result.getData().getList());

                return super.onResultOk(resultCode, result);
            }


        });

    }

    @Override
    public void like_comment(String cid, int index) {
        // onFinish turns this off again, whatever the outcome.
        mView.setLoadingIndicator(true);
        mModel.like_comment(rxFragment.bindToLifecycle(), cid, new DefaultCallback<Result<Object>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int resultCode, Result<Object> result) {
                mView.like_comment_ok(index);
                return super.onResultOk(resultCode, result);
            }

            @Override
            public void onFinish() {
                mView.setLoadingIndicator(false);
            }
        });
    }
}
