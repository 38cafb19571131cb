/*
 * Builds the launch screen's object graph from a LaunchModule and an AppComponent and injects it
 * into LaunchFragment. The builder must receive both before build is called. initialize then
 * connects a repository provider that reads from the app component to the presenter factory,
 * wrapped so the presenter is created once per component. inject hands that presenter to the
 * fragment's mPresenter field.
 */
package com.garrotro.lovechat.ui.index.common.launch.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.common.launch.LaunchFragment;
import com.garrotro.lovechat.ui.index.common.launch.LaunchPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLaunchComponent implements LaunchComponent {
  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<LaunchPresenter> provideLaunchPresenterProvider;

  private DaggerLaunchComponent(LaunchModule launchModuleParam, AppComponent appComponentParam) {
    initialize(launchModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final LaunchModule launchModuleParam, final AppComponent appComponentParam) {
    // This provider keeps nothing itself; each get calls appComponent.commonRepository() again.
    this.commonRepositoryProvider = new CommonRepositoryProvider(appComponentParam);
    // DoubleCheck keeps the first result, so every inject on this component receives the same
    // presenter instance.
    this.provideLaunchPresenterProvider =
        DoubleCheck.provider(
            LaunchModule_ProvideLaunchPresenterFactory.create(
                launchModuleParam, commonRepositoryProvider));
  }

  @Override
  public void inject(LaunchFragment fragment) {
    injectLaunchFragment(fragment);
  }

  private LaunchFragment injectLaunchFragment(LaunchFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, provideLaunchPresenterProvider.get());
    return instance;
  }

  private static class CommonRepositoryProvider implements Provider<CommonRepository> {
    private final AppComponent appComponent;

    CommonRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonRepository get() {
      // A null repository from the app component throws NullPointerException with this message
      // instead of reaching the presenter.
      return Preconditions.checkNotNull(
          appComponent.commonRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private LaunchModule launchModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder launchModule(LaunchModule launchModule) {
      this.launchModule = Preconditions.checkNotNull(launchModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if either setter was never called; the setters already reject
     * null arguments.
     */
    public LaunchComponent build() {
      Preconditions.checkBuilderRequirement(launchModule, LaunchModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLaunchComponent(launchModule, appComponent);
    }
  }
}
