/*
 * Declares the fragment-scoped injector for PhoneBindFragment, combining PhoneBindModule with the
 * bindings exposed by AppComponent.
 */
package com.garrotro.lovechat.ui.index.base.phonebind.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.ui.index.base.phonebind.PhoneBindFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = PhoneBindModule.class)
public interface PhoneBindComponent {
	void inject(PhoneBindFragment fragment);
}
