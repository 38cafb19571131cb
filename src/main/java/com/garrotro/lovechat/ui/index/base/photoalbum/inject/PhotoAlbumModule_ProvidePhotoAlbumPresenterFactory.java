/*
 * Adapts the module's presenter binding to Dagger's Factory form. Each get first asks the
 * repository provider for a repository, then has the module build a new presenter from it,
 * rejecting a null result.
 */
package com.garrotro.lovechat.ui.index.base.photoalbum.inject;

import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.base.photoalbum.PhotoAlbumPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhotoAlbumModule_ProvidePhotoAlbumPresenterFactory implements Factory<PhotoAlbumPresenter> {
  private final PhotoAlbumModule module;

  private final Provider<CommonRepository> repositoryProvider;

  public PhotoAlbumModule_ProvidePhotoAlbumPresenterFactory(PhotoAlbumModule module,
      Provider<CommonRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PhotoAlbumPresenter get() {
    // Without a caching wrapper, each get builds a new presenter; the component wraps this factory
    // in DoubleCheck so one instance is reused.
    return providePhotoAlbumPresenter(module, repositoryProvider.get());
  }

  public static PhotoAlbumModule_ProvidePhotoAlbumPresenterFactory create(PhotoAlbumModule module,
      Provider<CommonRepository> repositoryProvider) {
    return new PhotoAlbumModule_ProvidePhotoAlbumPresenterFactory(module, repositoryProvider);
  }

  public static PhotoAlbumPresenter providePhotoAlbumPresenter(PhotoAlbumModule instance,
      CommonRepository repositoryManager) {
    // The static method lets callers with a repository already in hand build a presenter without
    // creating a factory.
    return Preconditions.checkNotNull(instance.providePhotoAlbumPresenter(repositoryManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
