/*
 * Dagger component, scoped to one fragment, that depends on the app component and uses
 * BridgeX5WebModule to fill the fragment's injected fields.
 */
package com.garrotro.lovechat.ui.index.common.browser.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.ui.index.common.browser.BridgeX5WebFragment;

import dagger.Component;

@FragmentScope
@Component(modules = BridgeX5WebModule.class, dependencies = AppComponent.class)
public interface BridgeX5WebComponent {
    void inject(BridgeX5WebFragment rxFragment);
}
