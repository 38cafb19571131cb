/*
 * Dagger component that injects SubInfoDetail1Fragment, with the repository from AppComponent and
 * the fragment from SubInfoDetail1Module; FragmentScope bindings are kept once per built
 * component.
 */
package com.garrotro.lovechat.ui.index.haonan.Infodetail.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.ui.index.haonan.Infodetail.SubInfoDetail1Fragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = SubInfoDetail1Module.class)
public interface SubInfoDetail1Component {
	void inject(SubInfoDetail1Fragment rxFragment);
}
