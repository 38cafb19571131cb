/*
 * Declares the component that fills a MineFragment's fields from MineModule and what AppComponent
 * exposes; DaggerMineComponent implements it.
 */
package com.garrotro.lovechat.ui.index.mine.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.ui.index.mine.MineFragment;

import dagger.Component;

/**
 * Scoped per component instance; CommonRepository comes from AppComponent.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = MineModule.class)
public interface MineComponent {

    void inject(MineFragment fragment);

}
