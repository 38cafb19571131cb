/*
 * Wires SubDiscover1Fragment's presenter from a SubDiscover1Module and an AppComponent. The
 * Builder collects both parts, and the private constructor hands them to initialize, which chains
 * a repository provider into a cached presenter provider. Each inject then sets that presenter on
 * the fragment through the base-class injector.
 */
package com.garrotro.lovechat.ui.index.discover.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.discover.SubDiscover1Fragment;
import com.garrotro.lovechat.ui.index.discover.SubDiscover1Presenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the fragment's graph from a SubDiscover1Module and an AppComponent, which supplies the
 * repository.
 */
public final class DaggerSubDiscover1Component implements SubDiscover1Component {
  /**
   * An adapter over AppComponent, read only when the presenter is first built.
   */
  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<SubDiscover1Presenter> provideHaoNan2PresenterProvider;

  private final AppComponent appComponent;

  /**
   * Only reachable through Builder.build, which has already checked that both arguments are
   * non-null.
   */
  private DaggerSubDiscover1Component(SubDiscover1Module subDiscover1ModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(subDiscover1ModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SubDiscover1Module subDiscover1ModuleParam, final AppComponent appComponentParam) {
    // This must be assigned before the presenter factory is created, because the factory captures
    // this provider.
    this.commonRepositoryProvider = new AppComponentCommonRepositoryProvider(appComponentParam);
    // DoubleCheck keeps the first presenter, so every inject on this component gets the same one.
    this.provideHaoNan2PresenterProvider = DoubleCheck.provider(SubDiscover1Module_ProvideHaoNan2PresenterFactory.create(subDiscover1ModuleParam, commonRepositoryProvider));
  }

  @Override
  public void inject(SubDiscover1Fragment fragment) {
    injectSubDiscover1Fragment(fragment);
  }

  private SubDiscover1Fragment injectSubDiscover1Fragment(SubDiscover1Fragment instance) {
    // Only the presenter is injected; the fragment's other fields are not touched here.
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
      // Calls commonRepository on each get and throws NullPointerException if AppComponent returns
      // null.
      return Preconditions.checkNotNull(appComponent.commonRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * build reads the last values set, so calling a setter twice keeps only the second value.
   */
  public static final class Builder {
    private SubDiscover1Module subDiscover1Module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Rejects null at once with NullPointerException, before build is reached.
     */
    public Builder subDiscover1Module(SubDiscover1Module subDiscover1Module) {
      this.subDiscover1Module = Preconditions.checkNotNull(subDiscover1Module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both the module and the AppComponent must be set, or build throws.
     */
    public SubDiscover1Component build() {
      Preconditions.checkBuilderRequirement(subDiscover1Module, SubDiscover1Module.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSubDiscover1Component(subDiscover1Module, appComponent);
    }
  }
}
