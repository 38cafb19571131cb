/*
 * Dagger component in FragmentScope that takes CommonRepository from AppComponent and its other
 * bindings from LoginAccountModule, and fills in a LoginAccountFragment's members.
 */
package com.garrotro.lovechat.ui.index.base.loginaccount.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.ui.index.base.loginaccount.LoginAccountFragment;

import dagger.Component;

/**
LoginAccount 的 Component
 */
@FragmentScope
@Component(dependencies = AppComponent.class,modules = LoginAccountModule.class)
public interface LoginAccountComponent {
    void inject(LoginAccountFragment fragment);
}
