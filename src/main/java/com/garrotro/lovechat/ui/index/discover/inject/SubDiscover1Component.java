/*
 * Dagger component interface that injects a SubDiscover1Fragment from the bindings of its module.
 */
package com.garrotro.lovechat.ui.index.discover.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.ui.index.discover.SubDiscover1Fragment;

import dagger.Component;

/**
 * Fragment-scoped; AppComponent supplies the CommonRepository the module needs.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = SubDiscover1Module.class)
public interface SubDiscover1Component {
    /**
     * Build the component with a module holding this same fragment, since the module's presenter
     * targets the fragment stored there.
     */
    void inject(SubDiscover1Fragment fragment);
}
