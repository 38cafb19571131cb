/*
 * Declares a fragment-scoped component that uses AppComponent and HaoNanModuleYK to fill in a
 * HaoNanFragmentYK through its single inject method.
 */
package com.garrotro.lovechat.ui.index.haonan.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.ui.index.haonan.HaoNanFragmentYK;

import dagger.Component;

@FragmentScope
@Component(dependencies = {AppComponent.class}, modules = {HaoNanModuleYK.class})
public interface HaoNanComponentYK {
    void inject(HaoNanFragmentYK HaoNanFragmentYK);
}
