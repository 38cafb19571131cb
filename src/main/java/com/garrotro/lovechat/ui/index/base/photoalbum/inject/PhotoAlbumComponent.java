/*
 * Declares the fragment-scoped graph that needs AppComponent and PhotoAlbumModule and can inject
 * PhotoAlbumFragment.
 */
package com.garrotro.lovechat.ui.index.base.photoalbum.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.ui.index.base.photoalbum.PhotoAlbumFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,modules = PhotoAlbumModule.class)
public interface PhotoAlbumComponent {

    void inject(PhotoAlbumFragment fragment);
}
