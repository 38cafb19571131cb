/*
 * Declares the graph that SelectedFriendFragment.ComponentInject builds and injects through,
 * combining SelectedFriendModule's bindings with what AppComponent exposes.
 */
package com.garrotro.lovechat.ui.index.mine.selectedfriend.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.ui.index.mine.selectedfriend.SelectedFriendFragment;

import dagger.Component;

/**
 * Fragment-scoped; AppComponent supplies the CommonRepository the module needs.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = SelectedFriendModule.class)
public interface SelectedFriendComponent {
    /**
     * Fills the fragment's mPresenter; it must run before the presenter is used.
     */
    void inject(SelectedFriendFragment fragment);
}
