/*
 * Dagger component for the PersonInfo1Sig screen; it is fragment-scoped, takes its bindings from
 * PersonInfo1SigModule and AppComponent, and fills a fragment's injected fields through inject.
 */
package com.garrotro.lovechat.ui.index.base.personinfo1sig.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.ui.index.base.personinfo1sig.PersonInfo1SigFragment;

import dagger.Component;

/**
 * 注入器
 */
@FragmentScope
@Component(modules = PersonInfo1SigModule.class, dependencies = AppComponent.class)
public interface PersonInfo1SigComponent {
    void inject(PersonInfo1SigFragment fragment);
}
