/*
 * Dagger component joining AppComponent's exposed bindings with SubHaoNan3Module, keeping one
 * instance of each FragmentScope binding.
 */
package com.garrotro.lovechat.ui.index.haonan.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.ui.index.haonan.SubHaoNan3Fragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = {AppComponent.class}, modules = {SubHaoNan3Module.class})
public interface SubHaoNan3Component {
    // Pass the fragment the module was built with, since the injected presenter is wired to that
    // instance.
    void inject(SubHaoNan3Fragment SubHaoNan3Fragment);
}
