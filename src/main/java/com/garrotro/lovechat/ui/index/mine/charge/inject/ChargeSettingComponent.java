/*
 * A fragment-scoped Dagger component that combines bindings exported by AppComponent with those of
 * ChargeSettingModule to inject a ChargeSettingFragment.
 */
package com.garrotro.lovechat.ui.index.mine.charge.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.ui.index.mine.charge.ChargeSettingFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = ChargeSettingModule.class)
public interface ChargeSettingComponent {
  void inject(ChargeSettingFragment fragment);
}
