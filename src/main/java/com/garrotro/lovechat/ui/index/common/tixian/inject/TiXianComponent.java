/*
 * Declares the fragment-scoped component that takes CommonRepository from AppComponent and the
 * bindings from TiXianModule, and fills the fragment's injected fields.
 */
package com.garrotro.lovechat.ui.index.common.tixian.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.ui.index.common.tixian.TiXianFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = TiXianModule.class)
public interface TiXianComponent {
    void inject(TiXianFragment fragment);
}
