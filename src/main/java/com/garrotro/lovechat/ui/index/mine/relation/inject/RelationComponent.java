/*
 * Declares the component that fills a RelationFragment's fields from RelationModule and what
 * AppComponent exposes; DaggerRelationComponent implements it and builds the presenter on inject.
 */
package com.garrotro.lovechat.ui.index.mine.relation.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.ui.index.mine.relation.RelationFragment;

import dagger.Component;

/**
 * Scoped per component instance; AppHaoNanRepository comes from AppComponent.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = RelationModule.class)
public interface RelationComponent {

    void inject(RelationFragment fragment);

}
