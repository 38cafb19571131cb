/*
 * Dagger component for the entrance fragment, scoped to a fragment, built from EntranceModule plus
 * the app component's bindings.
 */
package com.garrotro.lovechat.ui.index.entrance.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.ui.index.entrance.EntranceFragment;

import dagger.Component;

@FragmentScope
@Component(modules = EntranceModule.class, dependencies = AppComponent.class)
public interface EntranceComponent {
    void inject(EntranceFragment fragment);
}
