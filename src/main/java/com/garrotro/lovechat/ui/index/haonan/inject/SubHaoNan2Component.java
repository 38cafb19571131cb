/*
 * Dagger component joining AppComponent's exposed bindings with SubHaoNan2Module, keeping one
 * instance of each FragmentScope binding.
 */
package com.garrotro.lovechat.ui.index.haonan.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.ui.index.haonan.SubHaoNan2Fragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = {AppComponent.class}, modules = {SubHaoNan2Module.class})
public interface SubHaoNan2Component {
    // Pass the fragment the module was built with, since the injected presenter is wired to that
    // instance.
    void inject(SubHaoNan2Fragment SubHaoNan2Fragment);
}
