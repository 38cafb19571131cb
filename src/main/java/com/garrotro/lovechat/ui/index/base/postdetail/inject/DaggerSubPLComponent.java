/*
 * Implements SubPLComponent. The Builder takes a SubPLModule and an AppComponent, the constructor
 * wires the providers once, and inject stores a presenter into a SubPLFragment. The repository
 * provider defers to AppComponent.commonRepository() on each get(), but because the presenter is
 * cached, the repository is only read when the first presenter is built.
 */
package com.garrotro.lovechat.ui.index.base.postdetail.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.base.postdetail.SubPLFragment;
import com.garrotro.lovechat.ui.index.base.postdetail.SubPLPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the fragment's graph from a SubPLModule and an AppComponent, which supplies the
 * repository.
 */
public final class DaggerSubPLComponent implements SubPLComponent {
  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<SubPLPresenter> provideSubPLPresenterProvider;

  private final AppComponent appComponent;

  private DaggerSubPLComponent(SubPLModule subPLModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(subPLModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SubPLModule subPLModuleParam, final AppComponent appComponentParam) {
    // Created before the presenter factory that captures it; swapping these two lines would give
    // the factory a null provider and fail on the first inject.
    this.commonRepositoryProvider = new AppComponentCommonRepositoryProvider(appComponentParam);
    // DoubleCheck keeps the first presenter, so every inject on this component gets the same one.
    this.provideSubPLPresenterProvider = DoubleCheck.provider(SubPLModule_ProvideSubPLPresenterFactory.create(subPLModuleParam, commonRepositoryProvider));
  }

  @Override
  public void inject(SubPLFragment fragment) {
    injectSubPLFragment(fragment);
  }

  private SubPLFragment injectSubPLFragment(SubPLFragment instance) {
    // No SubPLPresenter exists until this first runs; the module builds it here on demand.
    BaseFragment_MembersInjector.injectMPresenter(instance, provideSubPLPresenterProvider.get());
    return instance;
  }

  private static class AppComponentCommonRepositoryProvider implements Provider<CommonRepository> {
    private final AppComponent appComponent;

    AppComponentCommonRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonRepository get() {
      // Throws NullPointerException with this message if AppComponent returns null.
      return Preconditions.checkNotNull(appComponent.commonRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private SubPLModule subPLModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder subPLModule(SubPLModule subPLModule) {
      // A null module fails here with NullPointerException, so build only needs to check that the
      // setter was called.
      this.subPLModule = Preconditions.checkNotNull(subPLModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both the module and the AppComponent must be set, or build throws.
     */
    public SubPLComponent build() {
      // Throws IllegalStateException for the first unset part. The module is checked before the
      // AppComponent, so it is the one reported when both are missing.
      Preconditions.checkBuilderRequirement(subPLModule, SubPLModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSubPLComponent(subPLModule, appComponent);
    }
  }
}
