/*
 * Declares the component that fills a SubRelationFragment's fields from SubRelationModule and what
 * AppComponent exposes; DaggerSubRelationComponent implements it and builds the presenter on
 * inject.
 */
package com.garrotro.lovechat.ui.index.mine.relation.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.ui.index.mine.relation.SubRelationFragment;

import dagger.Component;

/**
 * Scoped per component instance; CommonRepository comes from AppComponent.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = SubRelationModule.class)
public interface SubRelationComponent {

    void inject(SubRelationFragment fragment);

}
