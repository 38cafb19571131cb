/*
 * Declares the graph that gives a SubZFFragment its members; DaggerSubZFComponent is its generated
 * implementation.
 */
package com.garrotro.lovechat.ui.index.base.postdetail.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.ui.index.base.postdetail.SubZFFragment;

import dagger.Component;

/**
 * Fragment-scoped; AppComponent supplies the CommonRepository the module needs.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = SubZFModule.class)
public interface SubZFComponent {
    /**
     * Fills the fragment's injected fields, here its presenter, from this component.
     */
    void inject(SubZFFragment fragment);
}
