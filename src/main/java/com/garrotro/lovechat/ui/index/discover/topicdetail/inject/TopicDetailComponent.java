/*
 * Declares the topic detail graph: its one inject method fills a TopicDetailFragment from
 * TopicDetailModule's bindings and the repository that AppComponent exposes.
 */
package com.garrotro.lovechat.ui.index.discover.topicdetail.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.ui.index.discover.topicdetail.TopicDetailFragment;

import dagger.Component;

/**
 * Fragment-scoped; AppComponent supplies the CommonRepository the module needs.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = TopicDetailModule.class)
public interface TopicDetailComponent {
    void inject(TopicDetailFragment fragment);
}
