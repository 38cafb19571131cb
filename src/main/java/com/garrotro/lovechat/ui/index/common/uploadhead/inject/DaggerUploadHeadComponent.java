/*
 * Builds the upload-head fragment's object graph from an UploadHeadModule and an AppComponent,
 * then fills the fragment's fields on inject. The Builder collects both parts and the constructor
 * wires the providers in initialize. Each inject then takes the presenter from a cached provider
 * and the file service straight from AppComponent.
 */
package com.garrotro.lovechat.ui.index.common.uploadhead.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.common.uploadhead.UploadHeadFragment;
import com.garrotro.lovechat.ui.index.common.uploadhead.UploadHeadFragment_MembersInjector;
import com.garrotro.lovechat.ui.index.common.uploadhead.UploadHeadPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUploadHeadComponent implements UploadHeadComponent {
  /**
   * Kept for the file-service lookup made on every inject.
   */
  private final AppComponent appComponent;

  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<UploadHeadPresenter> provideUploadHeadPresenterProvider;

  private DaggerUploadHeadComponent(UploadHeadModule uploadHeadModuleParam, AppComponent appComponent) {
    this.appComponent = appComponent;

    initialize(uploadHeadModuleParam, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final UploadHeadModule uploadHeadModuleParam, final AppComponent appComponent) {
    // Each get on this provider calls AppComponent.commonRepository anew, but it is only read when
    // the presenter is first built.
    this.commonRepositoryProvider = new AppComponentCommonRepositoryProvider(appComponent);

    // DoubleCheck keeps the first presenter. If inject runs twice, the factory and the repository
    // lookup run once and both fragments receive the same presenter instance.
    this.provideUploadHeadPresenterProvider = DoubleCheck.provider(UploadHeadModule_ProvideUploadHeadPresenterFactory.create(uploadHeadModuleParam, commonRepositoryProvider));
  }

  @Override
  public void inject(UploadHeadFragment fragment) {
    injectUploadHeadFragment(fragment);
  }

  private UploadHeadFragment injectUploadHeadFragment(UploadHeadFragment instance) {
    // The presenter goes in first through the base-class injector, then the file service. A null
    // fileService throws NullPointerException after the presenter has already been set.
    BaseFragment_MembersInjector.injectMPresenter(instance, provideUploadHeadPresenterProvider.get());
    UploadHeadFragment_MembersInjector.injectFileService(instance, Preconditions.checkNotNull(appComponent.fileService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private UploadHeadModule uploadHeadModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder uploadHeadModule(UploadHeadModule uploadHeadModule) {
      this.uploadHeadModule = Preconditions.checkNotNull(uploadHeadModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if either part was never set; the setters already reject null
     * with NullPointerException.
     */
    public UploadHeadComponent build() {
      Preconditions.checkBuilderRequirement(uploadHeadModule, UploadHeadModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerUploadHeadComponent(uploadHeadModule, appComponent);
    }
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
}
