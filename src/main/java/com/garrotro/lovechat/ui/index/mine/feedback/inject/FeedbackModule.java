/*
 * Dagger module that keeps the FeedbackFragment it was constructed with, hands it out as both
 * FeedbackFragment and FeedbackContract.View, and builds a FeedbackPresenter around it from a
 * CommonRepository that the component must supply.
 */
package com.garrotro.lovechat.ui.index.mine.feedback.inject;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.mine.feedback.FeedbackContract;
import com.garrotro.lovechat.ui.index.mine.feedback.FeedbackFragment;
import com.garrotro.lovechat.ui.index.mine.feedback.FeedbackPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class FeedbackModule {

    private FeedbackFragment rxFragment;

    public FeedbackModule(FeedbackFragment rxFragment) {
        this.rxFragment = rxFragment;
    }


    @FragmentScope
    @Provides
    public FeedbackFragment provideFeedbackFragment() {
        return rxFragment;
    }


    @FragmentScope
    @Provides
    public FeedbackPresenter provideFeedbackPresenter(CommonRepository repository) {
        // The same fragment fills the presenter's second and third constructor arguments, and
        // FragmentScope keeps one presenter per component.
        return new FeedbackPresenter(repository, rxFragment, rxFragment);
    }

    @FragmentScope
    @Provides
    public FeedbackContract.View provideView(FeedbackFragment fragment) {
        return fragment;
    }

}
