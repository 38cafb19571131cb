/*
 * Declares the fragment-scoped Dagger graph for MemberFragment. MemberModule supplies the
 * fragment-side bindings, AppComponent supplies the shared ones, and inject fills the fragment's
 * injectable members.
 */
package com.garrotro.lovechat.ui.index.common.member.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.ui.index.common.member.MemberFragment;

import dagger.Component;

/**
 * Scoped per component instance; CommonRepository comes from AppComponent.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = MemberModule.class)
public interface MemberComponent {

    void inject(MemberFragment fragment);

}
