/*
 * Declares the fragment-scoped injector for the login-code screen: it takes the repository from
 * AppComponent and the presenter from LoginCodeModule, and exposes one method that fills a
 * LoginCodeFragment's fields.
 */
package com.garrotro.lovechat.ui.index.base.logincode.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.ui.index.base.logincode.LoginCodeFragment;

import dagger.Component;

/**
 * 通过此接口可以获取Presenter
 * 依赖于 {@link AppComponent} modules 为 {@link LoginCodeModule}
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = LoginCodeModule.class)
public interface LoginCodeComponent {
    void inject(LoginCodeFragment fragment);
}
