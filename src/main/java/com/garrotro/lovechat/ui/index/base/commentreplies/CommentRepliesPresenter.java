/*
 * Connects the replies screen to CommonRepository. Each request is tied to the fragment's
 * lifecycle and answered through a DefaultCallback built on the fragment's root view, and
 * successful results are forwarded to the view. getList chooses setData or addData from the
 * requested page number. like_comment and make_comment show a loading indicator until the callback
 * finishes. getPost wraps the loaded detail in a PostHaonan.
 */
package com.garrotro.lovechat.ui.index.base.commentreplies;

import com.garrotro.lovechat.app.domain.a.PageList;
import com.garrotro.lovechat.app.domain.b.CommentHaonan;
import com.garrotro.lovechat.app.domain.b.PostDetailHaonan;
import com.garrotro.lovechat.app.domain.b.PostHaonan;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.i.DefaultCallback;
import com.garrotro.lovechat.base.mvp.BasePresenter;
import com.garrotro.lovechat.data.source.CommonRepository;

public class CommentRepliesPresenter extends BasePresenter<CommonRepository,CommentRepliesContract.View ,CommentRepliesFragment> implements  CommentRepliesContract.Presenter {
    /**
     * rxFragment supplies the lifecycle binding and the root view for callbacks, and mView
     * receives the results.
     */
    public CommentRepliesPresenter(CommonRepository mModel, CommentRepliesContract.View mView, CommentRepliesFragment rxFragment) {
        this.mModel = mModel;
        this.mView = mView;
        this.rxFragment = rxFragment;
    }

    @Override
    public void getList(String id,int page){
        // bindToLifecycle ties the request to the fragment's lifecycle, so its result is not
        // delivered after the fragment is gone.
        mModel.comment_replies(rxFragment.bindToLifecycle(),id,page,new DefaultCallback<Result<PageList<CommentHaonan>>>(this.rxFragment.getView()) {
            @Override
            public boolean onResultOk(int code, Result<PageList<CommentHaonan>> result) {
                // Page 1 replaces the list and ends pull-to-refresh; any other page is appended.
                // Example: getList(id, 3) calls addData.
                if(page == 1){
                    mView.setData(result.getData().getList());
                }else{
                    mView.addData(result.getData().getList());
                }

                return super.onResultOk(code, result);
            }
        });
    }

    @Override
    public void like_comment(String cid,int pos){
        // The indicator turns on before the request and turns off in onFinish.
        mView.setLoadingIndicator(true);
        mModel.like_comment(rxFragment.bindToLifecycle(),cid,new DefaultCallback<Result<Object>>(this.rxFragment.getView()) {
            @Override
            public boolean onResultOk(int code, Result<Object> result) {
                // pos is passed through unchanged: -1 for the parent comment, otherwise a list
                // position.
                mView.like_comment_ok(pos);
                return super.onResultOk(code, result);
            }

            @Override
            public void onFinish() {
                mView.setLoadingIndicator(false);
            }
        });
    }

    @Override
    public void make_comment(String postId,String pid,String comment){
        mView.setLoadingIndicator(true);
        mModel.make_comment(rxFragment.bindToLifecycle(),postId,pid,comment,new DefaultCallback<Result<Object>>(this.rxFragment.getView()) {
            @Override
            public boolean onResultOk(int code, Result<Object> result) {
                mView.make_comment_ok();
                return super.onResultOk(code, result);
            }

            @Override
            public void onFinish() {
                mView.setLoadingIndicator(false);
            }
        });
    }

    /** The post of these replies, as the post-detail screen loads it, for the share sheet. */
    @Override
    public void getPost(String postId) {
        mModel.get_detail(rxFragment.bindToLifecycle(), postId, new DefaultCallback<Result<PostDetailHaonan>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int code, Result<PostDetailHaonan> result) {
                // Only a successful result reaches setPost. Until then, post stays null and the
                // fragment's share button does nothing.
                mView.setPost(new PostHaonan(result.getData()));
                return super.onResultOk(code, result);
            }
        });
    }
}
