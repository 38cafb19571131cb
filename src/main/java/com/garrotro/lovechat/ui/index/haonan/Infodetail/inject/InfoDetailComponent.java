package com.garrotro.lovechat.ui.index.haonan.Infodetail.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.ui.index.haonan.Infodetail.InfoDetailFragment;

import dagger.Component;

/**
 * One component per profile fragment; it supplies the presenter and the FileService used for the
 * cover upload.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = InfoDetailModule.class)
public interface InfoDetailComponent {
    void inject(InfoDetailFragment fragment);
}
