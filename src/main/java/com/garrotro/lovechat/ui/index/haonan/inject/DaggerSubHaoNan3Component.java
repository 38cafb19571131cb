/*
 * Builds the object graph for SubHaoNan3Fragment. The Builder gathers a SubHaoNan3Module and an
 * AppComponent, and build() fails if either is missing. inject() hands the fragment a
 * SubHaoNan3Presenter from a cached provider; the module builds it with a CommonRepository that
 * the AppComponent supplies on demand. Call builder(), both setters, build(), then inject().
 */
package com.garrotro.lovechat.ui.index.haonan.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.haonan.SubHaoNan3Fragment;
import com.garrotro.lovechat.ui.index.haonan.SubHaoNan3Presenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSubHaoNan3Component implements SubHaoNan3Component {
  /**
   * Delegates to the app component on every get() rather than holding a repository instance.
   */
  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<SubHaoNan3Presenter> provideHaoNan3PresenterProvider;

  private DaggerSubHaoNan3Component(SubHaoNan3Module subHaoNan3ModuleParam, AppComponent appComponentParam) {

    initialize(subHaoNan3ModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final SubHaoNan3Module subHaoNan3ModuleParam,
      final AppComponent appComponentParam) {
    this.commonRepositoryProvider = new CommonRepositoryProvider(appComponentParam);
    // DoubleCheck caches the factory's first result, so all inject() calls on one component
    // receive the same SubHaoNan3Presenter. The repository provider is initialized before this
    // line because the factory is given it.
    this.provideHaoNan3PresenterProvider = DoubleCheck.provider(SubHaoNan3Module_ProvideHaoNan3PresenterFactory.create(subHaoNan3ModuleParam, commonRepositoryProvider));
  }

  @Override
  public void inject(SubHaoNan3Fragment SubHaoNan3Fragment) {
    injectSubHaoNan3Fragment(SubHaoNan3Fragment);
  }

  private SubHaoNan3Fragment injectSubHaoNan3Fragment(SubHaoNan3Fragment instance) {
    // The first call creates the presenter; the base fragment injector then receives it.
    BaseFragment_MembersInjector.injectMPresenter(instance, provideHaoNan3PresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SubHaoNan3Module subHaoNan3Module;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder subHaoNan3Module(SubHaoNan3Module subHaoNan3Module) {
      // Null is rejected with NullPointerException immediately, so build() can find null only for
      // a setter that was skipped.
      this.subHaoNan3Module = Preconditions.checkNotNull(subHaoNan3Module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SubHaoNan3Component build() {
      // Throws IllegalStateException naming SubHaoNan3Module or AppComponent when that setter was
      // never called.
      Preconditions.checkBuilderRequirement(subHaoNan3Module, SubHaoNan3Module.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSubHaoNan3Component(subHaoNan3Module, appComponent);
    }
  }

  private static class CommonRepositoryProvider implements Provider<CommonRepository> {
    private final AppComponent appComponent;

    CommonRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonRepository get() {
      // A null repository from the app component becomes a NullPointerException carrying this
      // message.
      return Preconditions.checkNotNull(appComponent.commonRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
