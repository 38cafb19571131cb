/*
 * Declares the fragment-scoped Dagger graph for UploadHeadFragment, built from UploadHeadModule
 * plus the bindings AppComponent exposes. inject is its only method and fills the fragment's
 * members.
 */
package com.garrotro.lovechat.ui.index.common.uploadhead.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.ui.index.common.uploadhead.UploadHeadFragment;

import dagger.Component;

/**
 * 通过此接口可以获取Presenter
 * 依赖于 {@link AppComponent} modules 为 {@link UploadHeadModule}
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = UploadHeadModule.class)
public interface UploadHeadComponent {
    void inject(UploadHeadFragment fragment);
}
