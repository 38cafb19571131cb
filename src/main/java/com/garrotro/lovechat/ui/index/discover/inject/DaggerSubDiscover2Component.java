/*
 * Wires SubDiscover2Fragment's presenter from a SubDiscover2Module and an AppComponent. Builder
 * gathers both, and the private constructor passes them to initialize, which feeds a repository
 * adapter into a DoubleCheck-cached presenter factory. inject then places that one presenter on
 * the fragment through BaseFragment's members injector.
 */
package com.garrotro.lovechat.ui.index.discover.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.discover.SubDiscover2Fragment;
import com.garrotro.lovechat.ui.index.discover.SubDiscover2Presenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the fragment's graph from a SubDiscover2Module and an AppComponent, which supplies the
 * repository.
 */
public final class DaggerSubDiscover2Component implements SubDiscover2Component {
  /**
   * Wraps AppComponent.commonRepository; it is consulted only when the cached presenter is first
   * created.
   */
  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<SubDiscover2Presenter> provideHaoNan2PresenterProvider;

  private final AppComponent appComponent;

  /**
   * Callable only from Builder.build, after both arguments have passed the builder's checks.
   */
  private DaggerSubDiscover2Component(SubDiscover2Module subDiscover2ModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(subDiscover2ModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SubDiscover2Module subDiscover2ModuleParam, final AppComponent appComponentParam) {
    // Assigned ahead of the presenter factory, which takes this provider as its argument and would
    // otherwise receive null.
    this.commonRepositoryProvider = new AppComponentCommonRepositoryProvider(appComponentParam);
    // DoubleCheck keeps the first presenter, so every inject on this component gets the same one.
    this.provideHaoNan2PresenterProvider = DoubleCheck.provider(SubDiscover2Module_ProvideHaoNan2PresenterFactory.create(subDiscover2ModuleParam, commonRepositoryProvider));
  }

  @Override
  public void inject(SubDiscover2Fragment fragment) {
    injectSubDiscover2Fragment(fragment);
  }

  private SubDiscover2Fragment injectSubDiscover2Fragment(SubDiscover2Fragment instance) {
    // Sets only the presenter; no other field of the fragment is filled here.
    BaseFragment_MembersInjector.injectMPresenter(instance, provideHaoNan2PresenterProvider.get());
    return instance;
  }

  private static class AppComponentCommonRepositoryProvider implements Provider<CommonRepository> {
    private final AppComponent appComponent;

    AppComponentCommonRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonRepository get() {
      // Each get asks AppComponent again and throws NullPointerException if it answers null.
      return Preconditions.checkNotNull(appComponent.commonRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Setters overwrite earlier values, and build uses whatever was set last.
   */
  public static final class Builder {
    private SubDiscover2Module subDiscover2Module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A null module fails here with NullPointerException, not later in build.
     */
    public Builder subDiscover2Module(SubDiscover2Module subDiscover2Module) {
      this.subDiscover2Module = Preconditions.checkNotNull(subDiscover2Module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both the module and the AppComponent must be set, or build throws.
     */
    public SubDiscover2Component build() {
      Preconditions.checkBuilderRequirement(subDiscover2Module, SubDiscover2Module.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSubDiscover2Component(subDiscover2Module, appComponent);
    }
  }
}
