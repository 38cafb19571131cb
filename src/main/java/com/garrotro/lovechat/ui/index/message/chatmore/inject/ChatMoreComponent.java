/*
 * A fragment-scoped Dagger component that draws its dependencies from AppComponent and
 * ChatMoreModule and injects a ChatMoreFragment.
 */
package com.garrotro.lovechat.ui.index.message.chatmore.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.ui.index.message.chatmore.ChatMoreFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = ChatMoreModule.class)
public interface ChatMoreComponent {
    void inject(ChatMoreFragment fragment);
}
