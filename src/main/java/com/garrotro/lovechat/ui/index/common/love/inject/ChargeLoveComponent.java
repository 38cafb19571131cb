/*
 * Declares the Dagger component that injects a ChargeLoveFragment in fragment scope, drawing
 * bindings from ChargeLoveModule and from the AppComponent it depends on, such as the repository.
 */
package com.garrotro.lovechat.ui.index.common.love.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.ui.index.common.love.ChargeLoveFragment;

import dagger.Component;

@FragmentScope
@Component(modules = ChargeLoveModule.class,dependencies = AppComponent.class)
public interface ChargeLoveComponent {
    void inject(ChargeLoveFragment fragment);
}
