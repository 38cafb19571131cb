/*
 * Dagger members injector for PhotoAlbumFragment that fills two fields on each injectMembers call.
 * The presenter goes into mPresenter through BaseFragment's injector, then fileService is assigned
 * directly. That assignment works because the field is package-private and this class is in the
 * fragment's package. Each call makes a fresh get on both providers, so scoping depends on what
 * the providers themselves return.
 */
package com.garrotro.lovechat.ui.index.base.photoalbum;

import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.base.netapi.FileService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoAlbumFragment_MembersInjector
    implements MembersInjector<PhotoAlbumFragment> {
  private final Provider<PhotoAlbumPresenter> mPresenterProvider;

  private final Provider<FileService> fileServiceProvider;

  public PhotoAlbumFragment_MembersInjector(
      Provider<PhotoAlbumPresenter> mPresenterProvider,
      Provider<FileService> fileServiceProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.fileServiceProvider = fileServiceProvider;
  }

  public static MembersInjector<PhotoAlbumFragment> create(
      Provider<PhotoAlbumPresenter> mPresenterProvider,
      Provider<FileService> fileServiceProvider) {
    return new PhotoAlbumFragment_MembersInjector(mPresenterProvider, fileServiceProvider);
  }

  @Override
  public void injectMembers(PhotoAlbumFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectFileService(instance, fileServiceProvider.get());
  }

  public static void injectFileService(PhotoAlbumFragment instance, FileService fileService) {
    instance.fileService = fileService;
  }
}
