/*
 * Adapts the module's fragment binding to Dagger's Factory form, returning the module's stored
 * fragment on each get and rejecting null.
 */
package com.garrotro.lovechat.ui.index.base.photoalbum.inject;

import com.garrotro.lovechat.ui.index.base.photoalbum.PhotoAlbumFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhotoAlbumModule_ProvidePhotoAlbumFragmentFactory implements Factory<PhotoAlbumFragment> {
  private final PhotoAlbumModule module;

  public PhotoAlbumModule_ProvidePhotoAlbumFragmentFactory(PhotoAlbumModule module) {
    this.module = module;
  }

  @Override
  public PhotoAlbumFragment get() {
    return providePhotoAlbumFragment(module);
  }

  public static PhotoAlbumModule_ProvidePhotoAlbumFragmentFactory create(PhotoAlbumModule module) {
    return new PhotoAlbumModule_ProvidePhotoAlbumFragmentFactory(module);
  }

  public static PhotoAlbumFragment providePhotoAlbumFragment(PhotoAlbumModule instance) {
    // A null fragment, as when the module was built with null, throws here with this message
    // rather than being handed on.
    return Preconditions.checkNotNull(instance.providePhotoAlbumFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
