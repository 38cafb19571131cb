/*
 * Declares the fragment-scoped component for the remind-message screen. It takes shared objects
 * from AppComponent and screen bindings from RemindMessageModule, and inject() fills a
 * RemindMessageFragment's members.
 */
package com.garrotro.lovechat.ui.index.message.remind.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.ui.index.message.remind.RemindMessageFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,modules = RemindMessageModule.class)
public interface RemindMessageComponent {
    void inject(RemindMessageFragment fragment);
}
