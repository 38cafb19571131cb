/*
 * Builds the graph for a SettingFragment. The Builder takes a SettingModule and an AppComponent.
 * initialize wraps AppComponent's repository in a Provider and the module's presenter factory in
 * DoubleCheck, and inject hands the resulting presenter to the fragment's mPresenter. The
 * repository is read only when the presenter is first built. The AppComponent itself is not
 * stored, only the provider made from it.
 */
package com.garrotro.lovechat.ui.index.mine.setting.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.mine.setting.SettingFragment;
import com.garrotro.lovechat.ui.index.mine.setting.SettingPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the fragment's presenter from SettingModule and the repository from AppComponent.
 */
public final class DaggerSettingComponent implements SettingComponent {
  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<SettingPresenter> provideSettingPresenterProvider;

  /**
   * Private, so instances come only from Builder.build after both inputs have been checked.
   */
  private DaggerSettingComponent(SettingModule settingModuleParam, AppComponent appComponentParam) {

    initialize(settingModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final SettingModule settingModuleParam, final AppComponent appComponentParam) {
    this.commonRepositoryProvider = new com_garrotro_lovechat_app_di_AppComponent_commonRepository(appComponentParam);
    // DoubleCheck caches the first presenter, so repeated injects on this component share it; each
    // new component built in ComponentInject gets a new one.
    this.provideSettingPresenterProvider = DoubleCheck.provider(SettingModule_ProvideSettingPresenterFactory.create(settingModuleParam, commonRepositoryProvider));
  }

  @Override
  public void inject(SettingFragment fragment) {
    injectSettingFragment(fragment);
  }

  private SettingFragment injectSettingFragment(SettingFragment instance) {
    // Only mPresenter is injected here.
    BaseFragment_MembersInjector.injectMPresenter(instance, provideSettingPresenterProvider.get());
    return instance;
  }

  /**
   * Adapts AppComponent.commonRepository() to a Provider; each get() with a null return raises
   * NullPointerException with the message below.
   */
  private static class com_garrotro_lovechat_app_di_AppComponent_commonRepository implements Provider<CommonRepository> {
    private final AppComponent appComponent;

    com_garrotro_lovechat_app_di_AppComponent_commonRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonRepository get() {
      return Preconditions.checkNotNull(appComponent.commonRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Setters may be repeated; the last value set is used.
   */
  public static final class Builder {
    private SettingModule settingModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder settingModule(SettingModule settingModule) {
      // Null fails here, before build is reached.
      this.settingModule = Preconditions.checkNotNull(settingModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null fails here, before build is reached.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SettingComponent build() {
      // Both the module and appComponent must be set; a missing one makes build throw
      // IllegalStateException.
      Preconditions.checkBuilderRequirement(settingModule, SettingModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSettingComponent(settingModule, appComponent);
    }
  }
}
