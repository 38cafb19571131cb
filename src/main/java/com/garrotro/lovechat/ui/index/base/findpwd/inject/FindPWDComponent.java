/*
 * Declares the fragment-scoped graph whose only entry point fills a FindPWDFragment's injected
 * members; the @FragmentScope bindings in FindPWDModule live as long as one component instance.
 */
package com.garrotro.lovechat.ui.index.base.findpwd.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.ui.index.base.findpwd.FindPWDFragment;

import dagger.Component;

/**
 * 通过此接口可以获取Presenter
 * 依赖于 {@link AppComponent} modules 为 {@link FindPWDModule}
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = FindPWDModule.class)
public interface FindPWDComponent {
    void inject(FindPWDFragment fragment);
}
