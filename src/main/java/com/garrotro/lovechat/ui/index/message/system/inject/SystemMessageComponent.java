/*
 * Declares a fragment-scoped component that gets shared objects from AppComponent and the
 * presenter from SystemMessageModule, and whose only operation is injecting SystemMessageFragment.
 */
package com.garrotro.lovechat.ui.index.message.system.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.ui.index.message.system.SystemMessageFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = SystemMessageModule.class)
public interface SystemMessageComponent {
    void inject(SystemMessageFragment fragment);
}
