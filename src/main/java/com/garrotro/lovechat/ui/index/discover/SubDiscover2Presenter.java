/*
 * Drives the hot and newest post feeds and the hot-feed header for SubDiscover2Fragment. Each
 * method fires a repository call tied to rxFragment.bindToLifecycle() and answers through a
 * DefaultCallback subclass, whose overrides update the view and then defer to the base handling.
 * getDataMore chains two calls, asking for hot topics only after hot users succeed. followUser and
 * likePost show the loading indicator until their call finishes.
 */
package com.garrotro.lovechat.ui.index.discover;

import com.garrotro.lovechat.app.domain.a.PageList;
import com.garrotro.lovechat.app.domain.b.HotTopicHaonan;
import com.garrotro.lovechat.app.domain.b.HotUserHaonan;
import com.garrotro.lovechat.app.domain.b.PostHaonan;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.i.DefaultCallback;
import com.garrotro.lovechat.base.mvp.BasePresenter;
import com.garrotro.lovechat.data.source.CommonRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the hot or the newest feed page by page, and for the hot feed the header of hot users and
 * hot topics.
 */
public class SubDiscover2Presenter extends BasePresenter<CommonRepository, SubDiscover2Contract.View, SubDiscover2Fragment>
        implements SubDiscover2Contract.Presenter {

    /**
     * Fills the base-class fields directly. mModel serves every request, and rxFragment supplies
     * both the lifecycle binding and the view passed to each callback.
     */
    public SubDiscover2Presenter(CommonRepository mModel, SubDiscover2Contract.View mView, SubDiscover2Fragment rxFragment) {
        this.mModel = mModel;
        this.mView = mView;
        this.rxFragment = rxFragment;
    }

    /**
     * isNew picks the newest list (new_list) instead of the hot one (hot_list). Page 1 replaces
     * the list and later pages append; a failed later page only fails the load-more footer.
     */
    @Override
    public void getData(boolean isRetry, int page, boolean isNew) {
        // The indicator is shown only on retries, but onFinish hides it after every request.
        if (isRetry) mView.setLoadingIndicator(true);
        DefaultCallback<Result<PageList<PostHaonan>>> callback = new DefaultCallback<Result<PageList<PostHaonan>>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int code, Result<PageList<PostHaonan>> result) {
                // page is captured from the argument, so page 1 goes to setData and page 3 goes to
                // addData.
                if (page == 1) {
                    mView.setData(result.getData().getList());
                } else {
                    mView.addData(result.getData().getList());
                }
                // Each override calls super after updating the view, so the base callback's own
                // handling still runs.
                return super.onResultOk(code, result);
            }

            @Override
            public boolean onCallException(Throwable throwable, Result.Error error) {
                if (page == 1) {
                    mView.setError();
                } else {
                    mView.loadMoreError();
                }
                return super.onCallException(throwable, error);
            }

            @Override
            public boolean onResultOtherError(int code, Result.Error error) {
                // Server-reported errors follow the same page split as thrown exceptions.
                if (page == 1) {
                    mView.setError();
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
        };
        // Both list endpoints take the same page and callback; only the repository method differs.
        if (isNew) {
            mModel.new_list(rxFragment.bindToLifecycle(), page, callback);
        } else {
            mModel.hot_list(rxFragment.bindToLifecycle(), page, callback);
        }
    }

    /**
     * Fetches the hot users first, then the hot topics, and hands both to the view together.
     */
    @Override
    public void getDataMore(int page) {
        // page applies only to the hot-users request, since hot_topic takes no page.
        mModel.hot_users(rxFragment.bindToLifecycle(), page, new DefaultCallback<Result<PageList<HotUserHaonan>>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int code, Result<PageList<HotUserHaonan>> result) {
                // A missing data object or list becomes an empty list, so the view still receives
                // a non-null users list.
                List<HotUserHaonan> users = result.getData() == null || result.getData().getList() == null
                        ? new ArrayList<>() : result.getData().getList();
                // Hot topics are requested only once hot users succeed. If the users call fails,
                // setDataMore is never called.
                mModel.hot_topic(rxFragment.bindToLifecycle(), new DefaultCallback<Result<List<HotTopicHaonan>>>(rxFragment.getView()) {
                    @Override
                    public boolean onResultOk(int code, Result<List<HotTopicHaonan>> topics) {
                        // Arguments go topics first and users second, and a null topic list is
                        // also replaced by an empty one.
                        mView.setDataMore(topics.getData() == null ? new ArrayList<>() : topics.getData(), users);
                        return super.onResultOk(code, topics);
                    }
                });
                return super.onResultOk(code, result);
            }
        });
    }

    @Override
    public void followUser(String userId) {
        mView.setLoadingIndicator(true);
        mModel.followUser(rxFragment.bindToLifecycle(), userId, new DefaultCallback<Result<Object>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int code, Result<Object> result) {
                // followUserOk receives the same id that was passed in.
                mView.followUserOk(userId);
                return super.onResultOk(code, result);
            }

            @Override
            public void onFinish() {
                // Overrides onFinish without calling super and only hides the indicator.
                mView.setLoadingIndicator(false);
            }
        });
    }

    @Override
    public void likePost(String postId) {
        mView.setLoadingIndicator(true);
        mModel.likePost(rxFragment.bindToLifecycle(), postId, new DefaultCallback<Result<Object>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int code, Result<Object> result) {
                // Echoes back the postId given to likePost.
                mView.likePostOk(postId);
                return super.onResultOk(code, result);
            }

            @Override
            public void onFinish() {
                // As in followUser, onFinish is overridden without super and only hides the
                // indicator.
                mView.setLoadingIndicator(false);
            }
        });
    }
}
