/*
 * Presenter for the post detail screen: it forwards the detail fetch, comment posting and post
 * liking to CommonRepository and reports each result to the view. Every request is tied to the
 * fragment's lifecycle through bindToLifecycle, and each callback receives the fragment's root
 * view. Each call switches the loading indicator off in onFinish. getData switches it on only when
 * asked, while the other two always switch it on.
 */
package com.garrotro.lovechat.ui.index.base.postdetail;

import com.garrotro.lovechat.app.domain.b.PostDetailHaonan;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.i.DefaultCallback;
import com.garrotro.lovechat.base.mvp.BasePresenter;
import com.garrotro.lovechat.data.source.CommonRepository;

public class PostDetailPresenter extends BasePresenter<CommonRepository, PostDetailContract.View, PostDetailFragment> implements PostDetailContract.Presenter {


    /**
     * The three inherited fields are assigned here rather than by a superclass constructor.
     */
    public PostDetailPresenter(CommonRepository mModel, PostDetailContract.View mView, PostDetailFragment rxFragment) {
        this.mModel = mModel;
        this.mView = mView;
        this.rxFragment = rxFragment;
    }

    @Override
    public void getData(boolean showLoading, String id) {
        // With showLoading false the request runs without turning the indicator on, although
        // onFinish still turns it off.
        if (showLoading) mView.setLoadingIndicator(true);

        mModel.get_detail(rxFragment.bindToLifecycle(), id, new DefaultCallback<Result<PostDetailHaonan>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int resultCode, Result<PostDetailHaonan> result) {
                // On success the detail payload goes to the view before the default callback
                // handling runs.
                mView.setData(result.getData());
                return super.onResultOk(resultCode, result);
            }

            @Override
            public boolean onResultOtherError(int resultCode, Result.Error error) {
                // A non-OK result code becomes an empty state showing the server's own error
                // message, while a thrown exception shows a fixed server-data error text instead.
                mView.setEmpty(error.getErrorMessage());
                return super.onResultOtherError(resultCode, error);
            }

            @Override
            public boolean onCallException(Throwable t, Result.Error error) {
                mView.setError("服务器数据异常");
                return super.onCallException(t, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mView.setLoadingIndicator(false);
            }
        });

    }

    @Override
    public void make_comment(String post_id, String content, String cid) {

        mView.setLoadingIndicator(true);
        // cid is passed to the repository unchanged, alongside the post id and the comment text.
        mModel.make_comment(rxFragment.bindToLifecycle(), post_id, content, cid, new DefaultCallback<Result<Object>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int resultCode, Result<Object> result) {
                mView.make_comment_ok();
                return super.onResultOk(resultCode, result);
            }

            @Override
            public void onFinish() {
                mView.setLoadingIndicator(false);
            }
        });
    }

    @Override
    public void likePost(String id) {
        mView.setLoadingIndicator(true);
        mModel.likePost(rxFragment.bindToLifecycle(), id, new DefaultCallback<Result<Object>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int resultCode, Result<Object> result) {
                // id is captured from the argument so the view learns which post was liked.
                mView.likePostOk(id);
                return super.onResultOk(resultCode, result);
            }

            @Override
            public void onFinish() {
                mView.setLoadingIndicator(false);
            }
        });
    }

}
