/*
 * Implements the topic detail contract. Each method calls one CommonRepository endpoint with a
 * request tied to rxFragment's lifecycle and a DefaultCallback built on the fragment's root view,
 * then forwards results to mView. In getData, page 1 success or failure goes to setData or
 * setError, and later pages go to addData or loadMoreError. Follow and like report success with
 * the id they were called with. Every method except getTopic clears the loading indicator in
 * onFinish.
 */
package com.garrotro.lovechat.ui.index.discover.topicdetail;

import com.garrotro.lovechat.app.domain.a.PageList;
import com.garrotro.lovechat.app.domain.b.BottomTopicItem;
import com.garrotro.lovechat.app.domain.b.PostHaonan;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.i.DefaultCallback;
import com.garrotro.lovechat.base.mvp.BasePresenter;
import com.garrotro.lovechat.data.source.CommonRepository;

/**
 * Loads one topic (topic_detail) and its posts (list_by_topic), and the like and follow actions
 * of the post cards.
 */
public class TopicDetailPresenter extends BasePresenter<CommonRepository, TopicDetailContract.View, TopicDetailFragment>
        implements TopicDetailContract.Presenter {

    public TopicDetailPresenter(CommonRepository mModel, TopicDetailContract.View mView, TopicDetailFragment rxFragment) {
        this.mModel = mModel;
        this.mView = mView;
        this.rxFragment = rxFragment;
    }

    @Override
    public void getTopic(String topicId) {
        mModel.topic_detail(rxFragment.bindToLifecycle(), topicId, new DefaultCallback<Result<BottomTopicItem>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int code, Result<BottomTopicItem> result) {
                mView.setTopic(result.getData());
                return super.onResultOk(code, result);
            }

            @Override
            public boolean onResultOtherError(int code, Result.Error error) {
                // A null error gives an empty message rather than a null one.
                mView.setError(error == null ? "" : error.getErrorMessage());
                return super.onResultOtherError(code, error);
            }
        });
    }

    @Override
    public void getData(boolean isRetry, String topicId, int page) {
        // Only a retry turns the indicator on, while onFinish turns it off after every call.
        if (isRetry) mView.setLoadingIndicator(true);
        mModel.list_by_topic(rxFragment.bindToLifecycle(), topicId, page, new DefaultCallback<Result<PageList<PostHaonan>>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int code, Result<PageList<PostHaonan>> result) {
                // page is the captured parameter, not the fragment's field, so a late reply still
                // takes the branch for the page it asked for.
                if (page == 1) {
                    mView.setData(result.getData().getList());
                } else {
                    mView.addData(result.getData().getList());
                }
                return super.onResultOk(code, result);
            }

            @Override
            public boolean onCallException(Throwable throwable, Result.Error error) {
                if (page == 1) {
                    // A thrown call on page 1 shows a fixed server-data-error message, because no
                    // server message is available.
                    mView.setError("服务器数据异常");
                } else {
                    mView.loadMoreError();
                }
                return super.onCallException(throwable, error);
            }

            @Override
            public boolean onResultOtherError(int code, Result.Error error) {
                if (page == 1) {
                    mView.setError(error == null ? "" : error.getErrorMessage());
                } else {
                    mView.loadMoreError();
                }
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
        // This has no failure override, so the view gets no follow callback when the request
        // fails; only the indicator is cleared in onFinish.
        mView.setLoadingIndicator(true);
        mModel.followUser(rxFragment.bindToLifecycle(), userId, new DefaultCallback<Result<Object>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int code, Result<Object> result) {
                // userId is the captured argument, and the view flips the follow state of every
                // post by that user.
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
        // Works like followUser: success reports postId, and the view toggles both the like flag
        // and the count.
        mView.setLoadingIndicator(true);
        mModel.likePost(rxFragment.bindToLifecycle(), postId, new DefaultCallback<Result<Object>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int code, Result<Object> result) {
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
