/*
 * Declares the only injection entry point for SettingFragment, which DaggerSettingComponent
 * implements from SettingModule and AppComponent.
 */
package com.garrotro.lovechat.ui.index.mine.setting.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.ui.index.mine.setting.SettingFragment;

import dagger.Component;

/**
 * Scoped per component instance; CommonRepository comes from AppComponent.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = SettingModule.class)
public interface SettingComponent {

    /**
     * Sets the fragment's mPresenter; it must run before the presenter is used.
     */
    void inject(SettingFragment fragment);

}
