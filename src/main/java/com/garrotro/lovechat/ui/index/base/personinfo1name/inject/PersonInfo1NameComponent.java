/*
 * Declares the fragment-scoped component for the name screen. It is built from the app component
 * plus the module that holds the fragment, and its only method fills in the fragment's presenter.
 */
package com.garrotro.lovechat.ui.index.base.personinfo1name.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.ui.index.base.personinfo1name.PersonInfo1NameFragment;

import dagger.Component;

/**
 * 通过此接口可以获取Presenter
 * 依赖于 {@link AppComponent} modules 为 {@link PersonInfo1NameModule}
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = PersonInfo1NameModule.class)
public interface PersonInfo1NameComponent {
    /**
     * Sets the fragment's presenter field. The presenter comes from this component, so repeated
     * calls on one component reuse it.
     */
    void inject(PersonInfo1NameFragment fragment);
}
