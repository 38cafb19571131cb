/*
 * Fragment-scoped injector for the login-and-register fragment, taking the repository from the app
 * component and the other bindings from the module.
 */
package com.garrotro.lovechat.ui.index.base.loginandregister.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.ui.index.base.loginandregister.LoginAndRegisterFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = LoginAndRegisterModule.class)
public interface LoginAndRegisterComponent {
    void inject(LoginAndRegisterFragment fragment);
}
