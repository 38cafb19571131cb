/*
 * Declares the fragment-scoped launch component, which takes CommonRepository from AppComponent,
 * adds LaunchModule's bindings and injects LaunchFragment.
 */
package com.garrotro.lovechat.ui.index.common.launch.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.ui.index.common.launch.LaunchFragment;

import dagger.Component;

@FragmentScope
@Component(modules = LaunchModule.class,dependencies = AppComponent.class)
public interface LaunchComponent {
    void inject(LaunchFragment fragment);
}
