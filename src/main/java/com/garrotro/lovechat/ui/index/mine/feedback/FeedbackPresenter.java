/*
 * Validates feedback text and saves it through CommonRepository, then reports back through
 * FeedbackContract.View. The request is bound to the fragment's lifecycle, and a loading indicator
 * is shown from dispatch until the callback finishes. On an OK result the view's
 * saveFeedbackFinish runs, which in this fragment closes the activity.
 */
package com.garrotro.lovechat.ui.index.mine.feedback;

import com.blankj.utilcode.util.StringUtils;
import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.app.i.DefaultCallback;
import com.garrotro.lovechat.base.mvp.BasePresenter;
import com.garrotro.lovechat.data.source.CommonRepository;

@FragmentScope
public class FeedbackPresenter extends BasePresenter<CommonRepository, FeedbackContract.View, FeedbackFragment>
        implements FeedbackContract.Presenter{

    /**
     * The fragment is passed twice: as the view interface and as the lifecycle source for
     * bindToLifecycle and the callback's view.
     */
    public FeedbackPresenter(CommonRepository mModel, FeedbackContract.View mView, FeedbackFragment rxFragment) {
        this.mModel = mModel;
        this.mView = mView;
        this.rxFragment=rxFragment;
    }

    @Override
    public void saveFeedback(String content, String phone, String qq, String wx, String imageUrl) {
        // Checked even when the fragment already checked it, because the no-image path submits
        // directly. A 1001-character text is refused with a tip, and nothing is sent.
        if(StringUtils.isEmpty(content)||content.length()>1000){
            mView.showTips("请输入反馈信息，字数不超过1000。");
        } else {
            mView.setLoadingIndicator(true);
            // bindToLifecycle ties the request to the fragment's lifecycle. The fragment's root
            // view is handed to DefaultCallback.
            mModel.feedback_save(rxFragment.bindToLifecycle(), content, phone, qq, wx, imageUrl, new DefaultCallback<Result<Object>>(rxFragment.getView()) {
                @Override
                public boolean onResultOk(int code, Result<Object> result) {
                    // Only a saved feedback closes the activity; a refusal keeps the text.
                    mView.saveFeedbackFinish();
                    return super.onResultOk(code, result);
                }

                @Override
                public void onFinish() {
                    // Hides the indicator shown before the request, after the base callback's own
                    // finish handling.
                    super.onFinish();
                    mView.setLoadingIndicator(false);
                }
            });
        }
    }
}
