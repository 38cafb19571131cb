/*
 * Dagger component interface for the topic list fragment, implemented by
 * DaggerTopicHaonanComponent.
 */
package com.garrotro.lovechat.ui.index.discover.topic.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.ui.index.discover.topic.TopicHaonanFragment;

import dagger.Component;

/**
 * Fragment-scoped; AppComponent supplies the CommonRepository the module needs.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = TopicHaonanModule.class)
public interface TopicHaonanComponent {
    /**
     * Build with a module holding this same fragment, because the presenter is created around the
     * module's stored fragment.
     */
    void inject(TopicHaonanFragment fragment);
}
