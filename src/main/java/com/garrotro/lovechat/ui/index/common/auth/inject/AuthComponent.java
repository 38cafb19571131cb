/*
 * Declares the fragment-scoped injector for AuthFragment, built from AuthModule plus AppComponent,
 * which supplies the shared repository.
 */
package com.garrotro.lovechat.ui.index.common.auth.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.ui.index.common.auth.AuthFragment;

import dagger.Component;

/**
 * 身份验证Component
 */

@FragmentScope
@Component(dependencies = {AppComponent.class},modules = AuthModule.class)
public interface AuthComponent {
    // Fills the fragment's injectable members.
    void inject(AuthFragment fragment);
}
