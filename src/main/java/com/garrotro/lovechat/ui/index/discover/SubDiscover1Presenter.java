/*
 * Fetches the followed-post list from the repository one page at a time and sends the results to
 * the view. Page 1 replaces the list, later pages are appended, and either failure callback
 * reports an error. Follow and like requests show the loading indicator, and on success tell the
 * view the affected user or post id so it can flip that state locally. Every request is tied to
 * the fragment's lifecycle and gets the fragment's root view as the callback's context.
 */
package com.garrotro.lovechat.ui.index.discover;

import com.garrotro.lovechat.app.domain.a.PageList;
import com.garrotro.lovechat.app.domain.b.PostHaonan;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.i.DefaultCallback;
import com.garrotro.lovechat.base.mvp.BasePresenter;
import com.garrotro.lovechat.data.source.CommonRepository;

public class SubDiscover1Presenter extends BasePresenter<CommonRepository, SubDiscover1Contract.View, SubDiscover1Fragment>
        implements SubDiscover1Contract.Presenter {

    public SubDiscover1Presenter(CommonRepository mModel, SubDiscover1Contract.View mView, SubDiscover1Fragment rxFragment) {
        this.mModel = mModel;
        this.mView = mView;
        this.rxFragment = rxFragment;
    }

    @Override
    public void getData(boolean isRetry, int page) {
        // Ordinary loads and refreshes rely on the refresh header, so the indicator is shown only
        // for retries. onFinish hides it in every case.
        if (isRetry)   mView.setLoadingIndicator(true);
        mModel.follow_list(rxFragment.bindToLifecycle(), page, new DefaultCallback<Result<PageList<PostHaonan>>>(rxFragment.getView()) {

                    @Override
                    public boolean onResultOk(int code, Result<PageList<PostHaonan>> result) {
                        // The page argument captured here decides the route: 1 goes to setData,
                        // which also ends refreshing, and any other value goes to addData.
                        if (page == 1){
                            mView.setData(result.getData().getList());
                        }else {
                            mView.addData(result.getData().getList());
                        }
                        return super.onResultOk(code, result);
                    }

                    @Override
                    public boolean onCallException(Throwable throwable, Result.Error error) {
                        // Network or call exceptions and non-success result codes both end in
                        // setError, which shows the error page and stops the refresh header.
                        mView.setError();
                        return super.onCallException(throwable, error);
                    }

                    @Override
                    public boolean onResultOtherError(int code, Result.Error error) {
                        mView.setError();
                        return super.onResultOtherError(code, error);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        mView.setLoadingIndicator(false);
                    }
                });
    }

    @Override
    public void followUser(String userId) {
        mView.setLoadingIndicator(true);
        mModel.followUser(rxFragment.bindToLifecycle(),userId,new DefaultCallback<Result<Object>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int code, Result<Object> result) {
                // Only the user id is sent back. The view toggles isFocus on every post by that
                // user instead of reloading the list.
                mView.followUserOk(userId);
                return super.onResultOk(code, result);
            }

            @Override
            public void onFinish() {
                mView.setLoadingIndicator(false);
            }
        });
    }

    @Override
    public void likePost(String postId) {
        mView.setLoadingIndicator(true);
        mModel.likePost(rxFragment.bindToLifecycle(),postId,new DefaultCallback<Result<Object>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int code, Result<Object> result) {
                // The view flips isLike and adjusts the like count for the matching post, with no
                // new request.
                mView.likePostOk(postId);
                return super.onResultOk(code, result);
            }

            @Override
            public void onFinish() {
                mView.setLoadingIndicator(false);
            }
        });
    }

}
