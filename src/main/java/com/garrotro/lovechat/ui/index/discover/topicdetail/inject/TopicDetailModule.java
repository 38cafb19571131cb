/*
 * Supplies the topic detail screen's bindings from the one fragment passed to the constructor: the
 * fragment itself, the contract View, and a presenter built from a CommonRepository plus that
 * fragment. All three provider methods return or use the rxFragment field, so each module must be
 * created with the fragment it serves.
 */
package com.garrotro.lovechat.ui.index.discover.topicdetail.inject;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.discover.topicdetail.TopicDetailContract;
import com.garrotro.lovechat.ui.index.discover.topicdetail.TopicDetailFragment;
import com.garrotro.lovechat.ui.index.discover.topicdetail.TopicDetailPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class TopicDetailModule {
    /**
     * The fragment handed in serves as the fragment binding, the presenter's view and its
     * lifecycle owner.
     */
    private TopicDetailFragment rxFragment;

    public TopicDetailModule(TopicDetailFragment rxFragment) {
        this.rxFragment = rxFragment;
    }

    @FragmentScope
    @Provides
    public TopicDetailFragment provideTopicDetailFragment() {
        return rxFragment;
    }

    @FragmentScope
    @Provides
    public TopicDetailPresenter provideTopicDetailPresenter(CommonRepository repositoryManager) {
        return new TopicDetailPresenter(repositoryManager, rxFragment, rxFragment);
    }

    @FragmentScope
    @Provides
    public TopicDetailContract.View provideView(TopicDetailFragment rxFragment) {
        // Returns the fragment passed in rather than the field; inside the graph that argument
        // comes from provideTopicDetailFragment, so both are the same object.
        return rxFragment;
    }
}
