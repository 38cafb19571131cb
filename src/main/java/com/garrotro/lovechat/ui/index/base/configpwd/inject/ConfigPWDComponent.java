/*
 * Dagger component that injects a ConfigPWDFragment, using ConfigPWDModule and the app-wide
 * AppComponent, within one fragment scope.
 */
package com.garrotro.lovechat.ui.index.base.configpwd.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.ui.index.base.configpwd.ConfigPWDFragment;

import dagger.Component;

@FragmentScope
@Component(modules = ConfigPWDModule.class, dependencies = AppComponent.class)
public interface ConfigPWDComponent {
    void inject(ConfigPWDFragment fragment);
}
