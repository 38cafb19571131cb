/*
 * Dagger component that injects a SubInfoDetail2Fragment from SubInfoDetail2Module. Bindings the
 * module lacks, such as CommonRepository, come from AppComponent.
 */
package com.garrotro.lovechat.ui.index.haonan.Infodetail.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.ui.index.haonan.Infodetail.SubInfoDetail2Fragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = SubInfoDetail2Module.class)
public interface SubInfoDetail2Component {
	void inject(SubInfoDetail2Fragment rxFragment);
}
