/*
 * Wires the entrance screen's presenter into EntranceFragment. The builder collects the module and
 * the app component. initialize builds a repository provider that reads from the app component,
 * and a memoized presenter provider on top of it. inject hands that presenter to the fragment's
 * base-class field. Both parts must be given to the builder before build.
 */
package com.garrotro.lovechat.ui.index.entrance.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.entrance.EntranceFragment;
import com.garrotro.lovechat.ui.index.entrance.EntrancePresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEntranceComponent implements EntranceComponent {
  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<EntrancePresenter> providePresenterProvider;

  private DaggerEntranceComponent(EntranceModule entranceModuleParam, AppComponent appComponent) {

    initialize(entranceModuleParam, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final EntranceModule entranceModuleParam,
      final AppComponent appComponent) {
    // Reads the repository from the app component on each request; that happens only when the
    // presenter is first created.
    this.commonRepositoryProvider = new com_garrotro_lovechat_app_di_AppComponent_commonRepository(appComponent);
    // DoubleCheck keeps the first presenter it creates, so every fragment injected through this
    // component gets the same instance.
    this.providePresenterProvider = DoubleCheck.provider(EntranceModule_ProvidePresenterFactory.create(entranceModuleParam, commonRepositoryProvider));
  }

  @Override
  public void inject(EntranceFragment entranceFragment) {
    injectEntranceFragment(entranceFragment);
  }

  private EntranceFragment injectEntranceFragment(EntranceFragment instance) {
    // Sets the presenter field declared in the fragment's base class.
    BaseFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  private static class com_garrotro_lovechat_app_di_AppComponent_commonRepository implements Provider<CommonRepository> {
    private final AppComponent appComponent;

    com_garrotro_lovechat_app_di_AppComponent_commonRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonRepository get() {
      // Fails fast with a NullPointerException if the app component returns null.
      return Preconditions.checkNotNull(appComponent.commonRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private EntranceModule entranceModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder entranceModule(EntranceModule entranceModule) {
      this.entranceModule = Preconditions.checkNotNull(entranceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public EntranceComponent build() {
      // Throws IllegalStateException if either part was not set before build.
      Preconditions.checkBuilderRequirement(entranceModule, EntranceModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerEntranceComponent(entranceModule, appComponent);
    }
  }
}
