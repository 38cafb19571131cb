/*
 * Builds the profile fragment's object graph. The Builder collects a module and the AppComponent,
 * the constructor wires the providers once, and inject sets the presenter and the file service on
 * a fragment. The repository is read from the AppComponent only when the presenter factory asks
 * for it. The presenter is kept by DoubleCheck, so every inject on one component gets the same
 * presenter, while the file service is fetched again from the AppComponent on each inject.
 */
package com.garrotro.lovechat.ui.index.haonan.Infodetail.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.haonan.Infodetail.InfoDetailFragment;
import com.garrotro.lovechat.ui.index.haonan.Infodetail.InfoDetailFragment_MembersInjector;
import com.garrotro.lovechat.ui.index.haonan.Infodetail.InfoDetailPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds InfoDetailFragment's dependencies from a InfoDetailModule and the app-wide AppComponent.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerInfoDetailComponent implements InfoDetailComponent {
  // Kept after initialize because each inject reads fileService from it directly.
  private final AppComponent appComponent;

  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<InfoDetailPresenter> provideInfoDetailPresenterProvider;

  private DaggerInfoDetailComponent(InfoDetailModule infoDetailModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(infoDetailModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final InfoDetailModule infoDetailModuleParam, final AppComponent appComponentParam) {
    // This provider calls AppComponent.commonRepository on every get, not once here, so the null
    // check runs at that time.
    this.commonRepositoryProvider = new AppComponentCommonRepositoryProvider(appComponentParam);
    // DoubleCheck builds the presenter on the first get and returns that same instance afterwards,
    // so repeated injects on this component share one presenter.
    this.provideInfoDetailPresenterProvider = DoubleCheck.provider(InfoDetailModule_ProvideInfoDetailPresenterFactory.create(infoDetailModuleParam, commonRepositoryProvider));
  }

  @Override
  public void inject(InfoDetailFragment fragment) {
    injectInfoDetailFragment(fragment);
  }

  private InfoDetailFragment injectInfoDetailFragment(InfoDetailFragment instance) {
    // The presenter is set first, then the file service. A null fileService from the AppComponent
    // throws NullPointerException here instead of leaving the field empty.
    BaseFragment_MembersInjector.injectMPresenter(instance, provideInfoDetailPresenterProvider.get());
    InfoDetailFragment_MembersInjector.injectFileService(instance, Preconditions.checkNotNull(appComponent.fileService(), "Cannot return null from a non-@Nullable component method"));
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
    private InfoDetailModule infoDetailModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder infoDetailModule(InfoDetailModule infoDetailModule) {
      this.infoDetailModule = Preconditions.checkNotNull(infoDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public InfoDetailComponent build() {
      // build throws IllegalStateException naming the class if either setter was never called; the
      // setters themselves already reject null.
      Preconditions.checkBuilderRequirement(infoDetailModule, InfoDetailModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerInfoDetailComponent(infoDetailModule, appComponent);
    }
  }
}
