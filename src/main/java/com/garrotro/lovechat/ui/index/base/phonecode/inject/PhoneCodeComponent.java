/*
 * Dagger component for the phone-code screen, tied to FragmentScope, that takes its repository
 * from AppComponent and its bindings from PhoneCodeModule.
 */
package com.garrotro.lovechat.ui.index.base.phonecode.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.ui.index.base.phonecode.PhoneCodeFragment;

import dagger.Component;

@FragmentScope
@Component(
    dependencies = AppComponent.class,
    modules = PhoneCodeModule.class)
public interface PhoneCodeComponent {
    void inject(PhoneCodeFragment fragment);
}
