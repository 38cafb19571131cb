/*
 * Declares the fragment-scoped injector for PersonInfo1Fragment. It takes app-wide objects from
 * AppComponent and the screen's presenter from PersonInfo1Module, so both must be supplied when it
 * is built.
 */
package com.garrotro.lovechat.ui.index.base.personinfo1.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.ui.index.base.personinfo1.PersonInfo1Fragment;

import dagger.Component;

/**
 * 通过此接口可以获取Presenter
 * 依赖于 {@link AppComponent} modules 为 {@link PersonInfo1Module}
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = PersonInfo1Module.class)
public interface PersonInfo1Component {
    void inject(PersonInfo1Fragment fragment);
}
