/*
 * Declares the fragment-scoped Dagger component that combines SubDiscover2Module with bindings
 * from AppComponent and fills the injectable fields of a SubDiscover2Fragment.
 */
package com.garrotro.lovechat.ui.index.discover.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.ui.index.discover.SubDiscover2Fragment;

import dagger.Component;

@FragmentScope
@Component(modules = SubDiscover2Module.class, dependencies = AppComponent.class)
public interface SubDiscover2Component {
    void inject(SubDiscover2Fragment fragment);
}
