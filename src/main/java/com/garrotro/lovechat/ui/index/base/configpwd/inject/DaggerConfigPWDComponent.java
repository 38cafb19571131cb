/*
 * Dagger component that injects the presenter into a ConfigPWDFragment. The Builder gathers the
 * module and the AppComponent and rejects nulls. build fails if either one is missing. initialize
 * sets up a repository provider that defers to AppComponent and a presenter provider that wraps
 * the module factory. inject then fills the fragment's base-class presenter field from that
 * provider.
 */
package com.garrotro.lovechat.ui.index.base.configpwd.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.base.configpwd.ConfigPWDFragment;
import com.garrotro.lovechat.ui.index.base.configpwd.ConfigPWDPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerConfigPWDComponent implements ConfigPWDComponent {
  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<ConfigPWDPresenter> provideConfigPWDPresenterProvider;

  private DaggerConfigPWDComponent(ConfigPWDModule configPWDModuleParam,
      AppComponent appComponentParam) {
    initialize(configPWDModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ConfigPWDModule configPWDModuleParam,
      final AppComponent appComponentParam) {
    this.commonRepositoryProvider =
        new CommonRepositoryProvider(appComponentParam);
    // DoubleCheck caches the first presenter built. Later inject calls on the same component get
    // that same instance, in line with FragmentScope.
    this.provideConfigPWDPresenterProvider =
        DoubleCheck.provider(
            ConfigPWDModule_ProvideConfigPWDPresenterFactory.create(
                configPWDModuleParam, commonRepositoryProvider));
  }

  @Override
  public void inject(ConfigPWDFragment fragment) {
    injectConfigPWDFragment(fragment);
  }

  private ConfigPWDFragment injectConfigPWDFragment(ConfigPWDFragment instance) {
    // The presenter is written into the mPresenter field inherited from the base fragment, through
    // the generated BaseFragment injector.
    BaseFragment_MembersInjector.injectMPresenter(instance, provideConfigPWDPresenterProvider.get());

    return instance;
  }

  public static final class Builder {
    private ConfigPWDModule configPWDModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder configPWDModule(ConfigPWDModule configPWDModule) {
      this.configPWDModule = Preconditions.checkNotNull(configPWDModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ConfigPWDComponent build() {
      // build needs both the module and the AppComponent. It throws if either setter was never
      // called.
      Preconditions.checkBuilderRequirement(configPWDModule, ConfigPWDModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerConfigPWDComponent(configPWDModule, appComponent);
    }
  }

  private static class CommonRepositoryProvider implements Provider<CommonRepository> {
    private final AppComponent appComponent;

    CommonRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonRepository get() {
      // Asks AppComponent for the repository on every get, with no caching here. A null repository
      // fails with the component-method message.
      return Preconditions.checkNotNull(appComponent.commonRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
