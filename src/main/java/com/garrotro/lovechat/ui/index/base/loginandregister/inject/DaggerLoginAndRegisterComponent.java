/*
 * Wires the login-and-register fragment's presenter. The builder collects a module and the
 * app-level component, initialize turns them into providers, and inject writes the presenter into
 * the fragment through the base fragment injector. The repository always comes from the app
 * component. The presenter provider is memoized, so every inject on one component instance
 * receives the same presenter.
 */
package com.garrotro.lovechat.ui.index.base.loginandregister.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.base.loginandregister.LoginAndRegisterFragment;
import com.garrotro.lovechat.ui.index.base.loginandregister.LoginAndRegisterPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerLoginAndRegisterComponent implements LoginAndRegisterComponent {
  /**
   * Wrapped in DoubleCheck, so the presenter is created on the first get and reused after that.
   */
  private Provider<LoginAndRegisterPresenter> provideLoginAndRegisterPresenterProvider;

  private Provider<CommonRepository> commonRepositoryProvider;

  private DaggerLoginAndRegisterComponent(
      LoginAndRegisterModule loginAndRegisterModuleParam, AppComponent appComponentParam) {

    initialize(loginAndRegisterModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final LoginAndRegisterModule loginAndRegisterModuleParam,
      final AppComponent appComponentParam) {
    // Must be built before the presenter provider, which takes it as an argument.
    this.commonRepositoryProvider =
        new com_garrotro_lovechat_app_d_AppComponent_commonRepository(appComponentParam);
    this.provideLoginAndRegisterPresenterProvider =
        DoubleCheck.provider(
            LoginAndRegisterModule_ProvideLoginAndRegisterPresenterFactory.create(
                loginAndRegisterModuleParam,
                commonRepositoryProvider));
  }

  @Override
  public void inject(LoginAndRegisterFragment fragment) {
    injectLoginAndRegisterFragment(fragment);
  }

  private LoginAndRegisterFragment injectLoginAndRegisterFragment(
      LoginAndRegisterFragment instance) {
    // The first call to get here is what creates the presenter.
    BaseFragment_MembersInjector.injectMPresenter(
        instance, provideLoginAndRegisterPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private LoginAndRegisterModule loginAndRegisterModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder loginAndRegisterModule(LoginAndRegisterModule loginAndRegisterModule) {
      // A null module is rejected as soon as this setter is called, not later at build.
      this.loginAndRegisterModule = Preconditions.checkNotNull(loginAndRegisterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public LoginAndRegisterComponent build() {
      // Throws IllegalStateException if either setter was never called.
      Preconditions.checkBuilderRequirement(loginAndRegisterModule, LoginAndRegisterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLoginAndRegisterComponent(loginAndRegisterModule, appComponent);
    }
  }

  private static class com_garrotro_lovechat_app_d_AppComponent_commonRepository
      implements Provider<CommonRepository> {
    private final AppComponent appComponent;

    com_garrotro_lovechat_app_d_AppComponent_commonRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonRepository get() {
      // Asks the app component for a repository on every get and throws NullPointerException with
      // this message if it returns null.
      return Preconditions.checkNotNull(
          appComponent.commonRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
