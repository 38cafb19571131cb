/*
 * Wires the fragment's dependencies. The Builder collects a TiXianModule and an AppComponent,
 * build() checks that both are set, and the constructor creates the providers. The repository
 * comes from AppComponent through a small provider class. The presenter provider is wrapped in
 * DoubleCheck, so the first get() builds the presenter and later calls return the same one for the
 * life of this component. inject() hands that presenter to the fragment through
 * BaseFragment_MembersInjector.
 */
package com.garrotro.lovechat.ui.index.common.tixian.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.common.tixian.TiXianFragment;
import com.garrotro.lovechat.ui.index.common.tixian.TiXianPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTiXianComponent implements TiXianComponent {
  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<TiXianPresenter> provideTiXianPresenterProvider;

  private DaggerTiXianComponent(TiXianModule tiXianModule, AppComponent appComponent) {
    initialize(tiXianModule, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final TiXianModule tiXianModule, final AppComponent appComponent) {
    this.commonRepositoryProvider =
        new com_garrotro_lovechat_app_di_AppComponent_commonRepository(appComponent);
    // DoubleCheck caches the result, so injecting the same fragment twice reuses one presenter
    // rather than building a second.
    this.provideTiXianPresenterProvider =
        DoubleCheck.provider(
            TiXianModule_ProvideTiXianPresenterFactory.create(
                tiXianModule, commonRepositoryProvider));
  }

  @Override
  public void inject(TiXianFragment tiXianFragment) {
    injectTiXianFragment(tiXianFragment);
  }

  private TiXianFragment injectTiXianFragment(TiXianFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, provideTiXianPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private TiXianModule tiXianModule;

    private AppComponent appComponent;

    private Builder() {}

    public TiXianComponent build() {
      // Throws IllegalStateException if either setter was never called.
      Preconditions.checkBuilderRequirement(tiXianModule, TiXianModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTiXianComponent(tiXianModule, appComponent);
    }

    public Builder tiXianModule(TiXianModule tiXianModule) {
      // A null argument throws here rather than later in build().
      this.tiXianModule = Preconditions.checkNotNull(tiXianModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class com_garrotro_lovechat_app_di_AppComponent_commonRepository
      implements Provider<CommonRepository> {
    private final AppComponent appComponent;

    com_garrotro_lovechat_app_di_AppComponent_commonRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonRepository get() {
      // A null from AppComponent becomes a NullPointerException with this message instead of
      // reaching the presenter.
      return Preconditions.checkNotNull(
          appComponent.commonRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
