package com.garrotro.lovechat.ui.index.haonan.Infodetail;

import com.garrotro.lovechat.app.domain.a.PageList;
import com.garrotro.lovechat.app.domain.b.PostHaonan;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.i.DefaultCallback;
import com.garrotro.lovechat.base.mvp.BasePresenter;
import com.garrotro.lovechat.data.source.CommonRepository;

/**
 * Presenter of the posts tab on a profile. getList pages the user's own posts, getOtherList the
 * posts of another user, and delete_post removes one of the user's own posts.
 */
public class SubInfoDetail2Presenter extends BasePresenter<CommonRepository, SubInfoDetail2Contract.View, SubInfoDetail2Fragment> implements SubInfoDetail2Contract.Presenter {

    public SubInfoDetail2Presenter(CommonRepository mModel, SubInfoDetail2Contract.View mView, SubInfoDetail2Fragment rxFragment) {
        this.mModel = mModel;
        this.mView = mView;
        this.rxFragment = rxFragment;
    }

    @Override
    public void getList(int page) {
        mModel.my_list(rxFragment.bindToLifecycle(), page, new PageCallback(page));
    }

    @Override
    public void getOtherList(String id, int page) {
        mModel.list_user(rxFragment.bindToLifecycle(), id, page, new PageCallback(page));
    }

    @Override
    public void delete_post(String post_id) {
        mView.setLoadingIndicator(true);
        mModel.delete_post(rxFragment.bindToLifecycle(), post_id, new DefaultCallback<Result<Object>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int code, Result<Object> result) {
                // The view reloads from page 1 only after the server confirms the delete.
                mView.delete_post_ok();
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
     * Shared by both lists: page 1 replaces the list, later pages are appended. A failed later page
     * is handed on as an empty page, which ends paging.
     */
    private class PageCallback extends DefaultCallback<Result<PageList<PostHaonan>>> {
        private final int page;

        PageCallback(int page) {
            super(rxFragment.getView());
            this.page = page;
        }

        @Override
        public boolean onResultOk(int code, Result<PageList<PostHaonan>> result) {
            if (page == 1) {
                mView.setData(result.getData().getList());
            } else {
                mView.addData(result.getData().getList());
            }
            return super.onResultOk(code, result);
        }

        @Override
        public boolean onResultOtherError(int code, Result.Error error) {
            onFailed(error);
            return super.onResultOtherError(code, error);
        }

        @Override
        public boolean onCallException(Throwable t, Result.Error error) {
            onFailed(error);
            return super.onCallException(t, error);
        }

        private void onFailed(Result.Error error) {
            if (page == 1) {
                mView.netError(error != null && error.getErrorMessage() != null ? error.getErrorMessage() : "");
            } else {
                mView.addData(null);
            }
        }
    }
}
