/*
 * Dagger component, scoped to one fragment, that injects an AttentionMessageFragment using the
 * repository from AppComponent and the bindings of AttentionMessageModule.
 */
package com.garrotro.lovechat.ui.index.message.attention.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.ui.index.message.attention.AttentionMessageFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = AttentionMessageModule.class)
public interface AttentionMessageComponent {
    void inject(AttentionMessageFragment fragment);
}
