/*
 * Declares the Dagger graph for the feedback fragment; DaggerFeedbackComponent implements it, and
 * inject is its only entry point.
 */
package com.garrotro.lovechat.ui.index.mine.feedback.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.ui.index.mine.feedback.FeedbackFragment;

import dagger.Component;

/**
 * Scoped per component instance; CommonRepository comes from AppComponent.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = FeedbackModule.class)
public interface FeedbackComponent {

    void inject(FeedbackFragment fragment);

}
