/*
 * Loads one page of BottomTopicItem entries for TopicHaonanFragment through
 * CommonRepository.topic_list and ties the request to the fragment's lifecycle with
 * bindToLifecycle. The page number picks the view call: page 1 replaces the list through setData,
 * and any other page appends through addData. Both error callbacks call onError with an empty
 * message. When isloading is true, the loading state is switched on before the request and
 * switched off in onFinish.
 */
package com.garrotro.lovechat.ui.index.discover.topic;

import com.garrotro.lovechat.app.domain.a.PageList;
import com.garrotro.lovechat.app.domain.b.BottomTopicItem;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.i.DefaultCallback;
import com.garrotro.lovechat.base.mvp.BasePresenter;
import com.garrotro.lovechat.data.source.CommonRepository;

public class TopicHaonanPresenter extends BasePresenter<CommonRepository, TopicHaonanContract.View, TopicHaonanFragment> implements TopicHaonanContract.Presenter {

    public TopicHaonanPresenter(CommonRepository mModel, TopicHaonanContract.View mView, TopicHaonanFragment rxFragment) {
        this.mModel = mModel;
        this.mView = mView;
        this.rxFragment = rxFragment;
    }

    @Override
    public void topic_list(boolean isloading, String search_str, int page) {
        if (isloading) {
            mView.setShowLoading(true);
        }
        // Each override calls its super method after updating the view, so DefaultCallback's own
        // result handling still runs.
        mModel.topic_list(rxFragment.bindToLifecycle(), search_str, page, new DefaultCallback<Result<PageList<BottomTopicItem>>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int code, Result<PageList<BottomTopicItem>> data) {
                // Example: load-more for page 3 goes to addData, while refresh and search both
                // send page 1 and reach setData.
                if (page == 1) {
                    mView.setData(data.getData().getList());
                } else {
                    mView.addData(data.getData().getList());
                }
                return super.onResultOk(code, data);
            }

            @Override
            public boolean onCallException(Throwable t, Result.Error error) {
                mView.onError("");
                return super.onCallException(t, error);
            }

            @Override
            public boolean onResultOtherError(int code, Result.Error error) {
                mView.onError("");
                return super.onResultOtherError(code, error);
            }

            @Override
            public void onFinish() {
                if (isloading) {
                    mView.setShowLoading(false);
                }
            }
        });
    }
}
