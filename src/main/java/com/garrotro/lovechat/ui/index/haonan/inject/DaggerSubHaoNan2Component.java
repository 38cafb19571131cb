/*
 * Builds the object graph for SubHaoNan2Fragment. The Builder takes a SubHaoNan2Module and an
 * AppComponent, and build() checks that both are present. inject() gives the fragment a
 * SubHaoNan2Presenter from a memoized provider, which the module creates using a CommonRepository
 * fetched lazily from the AppComponent. Callers go through builder(), both setters and build()
 * before calling inject().
 */
package com.garrotro.lovechat.ui.index.haonan.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.haonan.SubHaoNan2Fragment;
import com.garrotro.lovechat.ui.index.haonan.SubHaoNan2Presenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSubHaoNan2Component implements SubHaoNan2Component {
  /**
   * Forwards each get() to the app component's commonRepository(), so the repository is obtained
   * only when the presenter factory requests it.
   */
  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<SubHaoNan2Presenter> provideHaoNan2PresenterProvider;

  private DaggerSubHaoNan2Component(SubHaoNan2Module subHaoNan2ModuleParam, AppComponent appComponentParam) {

    initialize(subHaoNan2ModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final SubHaoNan2Module subHaoNan2ModuleParam,
      final AppComponent appComponentParam) {
    this.commonRepositoryProvider = new CommonRepositoryProvider(appComponentParam);
    // DoubleCheck stores the presenter after the first get(), giving one SubHaoNan2Presenter per
    // component instance however many times inject() runs. The repository provider must be set
    // beforehand because the factory receives it.
    this.provideHaoNan2PresenterProvider = DoubleCheck.provider(SubHaoNan2Module_ProvideHaoNan2PresenterFactory.create(subHaoNan2ModuleParam, commonRepositoryProvider));
  }

  @Override
  public void inject(SubHaoNan2Fragment SubHaoNan2Fragment) {
    injectSubHaoNan2Fragment(SubHaoNan2Fragment);
  }

  private SubHaoNan2Fragment injectSubHaoNan2Fragment(SubHaoNan2Fragment instance) {
    // Obtains the cached presenter, built on first use, and hands it to the base fragment
    // injector.
    BaseFragment_MembersInjector.injectMPresenter(instance, provideHaoNan2PresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SubHaoNan2Module subHaoNan2Module;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder subHaoNan2Module(SubHaoNan2Module subHaoNan2Module) {
      // A null argument throws NullPointerException here, before build() is reached.
      this.subHaoNan2Module = Preconditions.checkNotNull(subHaoNan2Module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SubHaoNan2Component build() {
      // Throws IllegalStateException naming the missing type if SubHaoNan2Module or AppComponent
      // was not supplied.
      Preconditions.checkBuilderRequirement(subHaoNan2Module, SubHaoNan2Module.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSubHaoNan2Component(subHaoNan2Module, appComponent);
    }
  }

  private static class CommonRepositoryProvider implements Provider<CommonRepository> {
    private final AppComponent appComponent;

    CommonRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonRepository get() {
      // Raises NullPointerException with this message when the app component hands back null.
      return Preconditions.checkNotNull(appComponent.commonRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
