/*
 * Declares the fragment-scoped injector for MessageFragment, taking the repository from
 * AppComponent and the presenter from MessageModule; DaggerMessageComponent implements it.
 */
package com.garrotro.lovechat.ui.index.message.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.ui.index.message.MessageFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = MessageModule.class)
public interface MessageComponent {
    void inject(MessageFragment rxFragment);
}
