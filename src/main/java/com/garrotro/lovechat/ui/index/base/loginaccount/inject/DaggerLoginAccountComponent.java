/*
 * Dagger component for the login fragment. Its Builder requires a LoginAccountModule and an
 * AppComponent. initialize links a provider that asks AppComponent for the CommonRepository to the
 * module's presenter factory. Wrapping that factory in DoubleCheck makes every inject on one
 * component instance receive the same presenter. inject passes that presenter to the fragment
 * through BaseFragment's member injector.
 */
package com.garrotro.lovechat.ui.index.base.loginaccount.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.base.loginaccount.LoginAccountFragment;
import com.garrotro.lovechat.ui.index.base.loginaccount.LoginAccountPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLoginAccountComponent implements LoginAccountComponent {
  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<LoginAccountPresenter> provideLoginAccountPresenterProvider;

  private DaggerLoginAccountComponent(
      LoginAccountModule loginAccountModuleParam, AppComponent appComponentParam) {

    initialize(loginAccountModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final LoginAccountModule loginAccountModuleParam, final AppComponent appComponentParam) {
    // This provider asks AppComponent each time its get runs; here that happens once, because the
    // presenter is cached.
    this.commonRepositoryProvider = new CommonRepositoryProvider(appComponentParam);
    // DoubleCheck builds the presenter on the first get and returns that same instance afterwards,
    // with the first creation synchronized across threads.
    this.provideLoginAccountPresenterProvider =
        DoubleCheck.provider(
            LoginAccountModule_ProvideLoginAccountPresenterFactory.create(
                loginAccountModuleParam, commonRepositoryProvider));
  }

  @Override
  public void inject(LoginAccountFragment loginAccountFragment) {
    injectLoginAccountFragment(loginAccountFragment);
  }

  private LoginAccountFragment injectLoginAccountFragment(LoginAccountFragment instance) {
    // The presenter is created here on the first inject, which is also when the repository is
    // first requested.
    BaseFragment_MembersInjector.injectMPresenter(
        instance, provideLoginAccountPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private LoginAccountModule loginAccountModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A null argument throws NullPointerException immediately, not at build time.
     */
    public Builder loginAccountModule(LoginAccountModule loginAccountModule) {
      this.loginAccountModule = Preconditions.checkNotNull(loginAccountModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public LoginAccountComponent build() {
      // build throws IllegalStateException, naming the class, if either setter was never called.
      Preconditions.checkBuilderRequirement(loginAccountModule, LoginAccountModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLoginAccountComponent(loginAccountModule, appComponent);
    }
  }

  private static class CommonRepositoryProvider implements Provider<CommonRepository> {
    private final AppComponent appComponent;

    CommonRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonRepository get() {
      // A null repository from AppComponent throws NullPointerException with this message instead
      // of reaching the presenter.
      return Preconditions.checkNotNull(
          appComponent.commonRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
