/*
 * Dagger component joining AppComponent's exposed bindings with SubHaoNan1ModuleNew, keeping one
 * instance of each FragmentScope binding.
 */
package com.garrotro.lovechat.ui.index.haonan.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.ui.index.haonan.SubHaoNan1FragmentNew;

import dagger.Component;

@FragmentScope
@Component(dependencies = {AppComponent.class}, modules = {SubHaoNan1ModuleNew.class})
public interface SubHaoNan1ComponentNew {
    // Pass the fragment the module was built with, since the injected presenter is wired to that
    // instance.
    void inject(SubHaoNan1FragmentNew fragment);
}
