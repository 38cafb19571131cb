/*
 * Supplies the fragment-scoped bindings for the topic list screen: the fragment, its
 * TopicHaonanContract.View, and a TopicHaonanPresenter built from the app's CommonRepository.
 * Every binding resolves to the fragment passed to the constructor, so one module instance serves
 * one fragment.
 */
package com.garrotro.lovechat.ui.index.discover.topic.inject;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.discover.topic.TopicHaonanContract;
import com.garrotro.lovechat.ui.index.discover.topic.TopicHaonanFragment;
import com.garrotro.lovechat.ui.index.discover.topic.TopicHaonanPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class TopicHaonanModule {
    /**
     * The fragment handed in serves as the fragment binding, the presenter's view and its
     * lifecycle owner.
     */
    private TopicHaonanFragment rxFragment;

    public TopicHaonanModule(TopicHaonanFragment rxFragment) {
        this.rxFragment = rxFragment;
    }

    @FragmentScope
    @Provides
    public TopicHaonanFragment provideTopicHaonanFragment() {
        return rxFragment;
    }

    @FragmentScope
    @Provides
    public TopicHaonanPresenter provideTopicHaonanPresenter(CommonRepository repositoryManager) {
        return new TopicHaonanPresenter(repositoryManager, rxFragment, rxFragment);
    }

    @FragmentScope
    @Provides
    public TopicHaonanContract.View provideView(TopicHaonanFragment rxFragment) {
        return rxFragment;
    }
}
