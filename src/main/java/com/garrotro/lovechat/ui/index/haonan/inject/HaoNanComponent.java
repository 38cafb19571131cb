/*
 * Declares a fragment-scoped component that draws shared bindings from AppComponent and screen
 * bindings from HaoNanModule, with one inject entry point for HaoNanFragment.
 */
package com.garrotro.lovechat.ui.index.haonan.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.ui.index.haonan.HaoNanFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = {AppComponent.class}, modules = {HaoNanModule.class})
public interface HaoNanComponent {
    void inject(HaoNanFragment HaoNanFragment);
}
