/*
 * Adapts the module's view binding to Dagger's Factory form. Each get takes a fragment from the
 * fragment provider and has the module return it as the contract's view, throwing if the module
 * returns null.
 */
package com.garrotro.lovechat.ui.index.base.photoalbum.inject;

import com.garrotro.lovechat.ui.index.base.photoalbum.PhotoAlbumContract;
import com.garrotro.lovechat.ui.index.base.photoalbum.PhotoAlbumFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhotoAlbumModule_ProvideViewFactory implements Factory<PhotoAlbumContract.View> {
  private final PhotoAlbumModule module;

  private final Provider<PhotoAlbumFragment> rxFragmentProvider;

  public PhotoAlbumModule_ProvideViewFactory(PhotoAlbumModule module,
      Provider<PhotoAlbumFragment> rxFragmentProvider) {
    this.module = module;
    this.rxFragmentProvider = rxFragmentProvider;
  }

  @Override
  public PhotoAlbumContract.View get() {
    // The view comes from whatever the fragment provider yields, not from the module's stored
    // fragment, so both sources must agree for the view and presenter to match.
    return provideView(module, rxFragmentProvider.get());
  }

  public static PhotoAlbumModule_ProvideViewFactory create(PhotoAlbumModule module,
      Provider<PhotoAlbumFragment> rxFragmentProvider) {
    return new PhotoAlbumModule_ProvideViewFactory(module, rxFragmentProvider);
  }

  public static PhotoAlbumContract.View provideView(PhotoAlbumModule instance,
      PhotoAlbumFragment rxFragment) {
    return Preconditions.checkNotNull(instance.provideView(rxFragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
