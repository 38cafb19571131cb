/*
 * Declares a fragment-scoped component for HaoNanFragmentSky, drawing shared bindings from
 * AppComponent and presenter bindings from HaoNanModuleSky, with one inject method.
 */
package com.garrotro.lovechat.ui.index.haonan.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.ui.index.haonan.HaoNanFragmentSky;

import dagger.Component;

@FragmentScope
@Component(dependencies = {AppComponent.class}, modules = {HaoNanModuleSky.class})
public interface HaoNanComponentSky {
    void inject(HaoNanFragmentSky HaoNanFragmentSky);
}
