/*
 * Declares a fragment-scoped Dagger component that uses AppComponent and ChatMemberModule to fill
 * a ChatMemberFragment's injected fields.
 */
package com.garrotro.lovechat.ui.index.common.chatmember.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.ui.index.common.chatmember.ChatMemberFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,modules = ChatMemberModule.class)
public interface ChatMemberComponent {
    void inject(ChatMemberFragment fragment);
}
