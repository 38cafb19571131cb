/*
 * Builds the photo album fragment's dependency graph from a PhotoAlbumModule and the app-wide
 * AppComponent. The builder must get both before build, then initialize wires a repository
 * provider that reads from the app component into a presenter factory wrapped in DoubleCheck.
 * inject hands that presenter and the app component's file service to a fragment.
 */
package com.garrotro.lovechat.ui.index.base.photoalbum.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.base.photoalbum.PhotoAlbumFragment;
import com.garrotro.lovechat.ui.index.base.photoalbum.PhotoAlbumFragment_MembersInjector;
import com.garrotro.lovechat.ui.index.base.photoalbum.PhotoAlbumPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPhotoAlbumComponent implements PhotoAlbumComponent {
  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<PhotoAlbumPresenter> providePhotoAlbumPresenterProvider;

  private final AppComponent appComponent;

  private DaggerPhotoAlbumComponent(PhotoAlbumModule photoAlbumModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(photoAlbumModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final PhotoAlbumModule photoAlbumModuleParam,
      final AppComponent appComponentParam) {
    // The repository is not fetched here; each get on this provider asks the app component again.
    this.commonRepositoryProvider = new AppComponentCommonRepositoryProvider(appComponentParam);
    // DoubleCheck memoizes the factory, so every inject on this component instance receives the
    // same presenter object, which matches the fragment scope.
    this.providePhotoAlbumPresenterProvider = DoubleCheck.provider(PhotoAlbumModule_ProvidePhotoAlbumPresenterFactory.create(photoAlbumModuleParam, commonRepositoryProvider));
  }

  @Override
  public void inject(PhotoAlbumFragment photoAlbumFragment) {
    injectPhotoAlbumFragment(photoAlbumFragment);
  }

  private PhotoAlbumFragment injectPhotoAlbumFragment(PhotoAlbumFragment instance) {
    // The presenter goes into the base fragment's mPresenter field, and the file service into the
    // fragment's own field; a null file service stops injection with an exception.
    BaseFragment_MembersInjector.injectMPresenter(instance, providePhotoAlbumPresenterProvider.get());
    PhotoAlbumFragment_MembersInjector.injectFileService(instance, Preconditions.checkNotNull(appComponent.fileService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private static class AppComponentCommonRepositoryProvider implements Provider<CommonRepository> {
    private final AppComponent appComponent;

    AppComponentCommonRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonRepository get() {
      return Preconditions.checkNotNull(appComponent.commonRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private PhotoAlbumModule photoAlbumModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder photoAlbumModule(PhotoAlbumModule photoAlbumModule) {
      this.photoAlbumModule = Preconditions.checkNotNull(photoAlbumModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public PhotoAlbumComponent build() {
      // build throws if either the module or the app component was never set, so both builder
      // methods must run first.
      Preconditions.checkBuilderRequirement(photoAlbumModule, PhotoAlbumModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPhotoAlbumComponent(photoAlbumModule, appComponent);
    }
  }
}
