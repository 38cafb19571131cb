/*
 * Implements AuthComponent. A Builder collects the AuthModule and the AppComponent, build checks
 * that both are present, and the constructor wires the providers. The repository is fetched from
 * AppComponent when it is requested. The presenter provider is wrapped in DoubleCheck, so one
 * component hands out a single AuthPresenter however often inject runs. inject stores that
 * presenter in the fragment's presenter field through BaseFragment_MembersInjector.
 */
package com.garrotro.lovechat.ui.index.common.auth.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.common.auth.AuthFragment;
import com.garrotro.lovechat.ui.index.common.auth.AuthPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAuthComponent implements AuthComponent {
  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<AuthPresenter> provideAuthPresenterProvider;

  private DaggerAuthComponent(AuthModule authModuleParam, AppComponent appComponentParam) {
    initialize(authModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final AuthModule authModuleParam, final AppComponent appComponentParam) {
    // The adapter delays the AppComponent lookup until a presenter is first built.
    this.commonRepositoryProvider = new com_garrotro_lovechat_app_d_AppComponent_commonRepository(appComponentParam);
    // DoubleCheck caches the first presenter it creates and guards creation with a lock, which
    // gives the scope one instance per component.
    this.provideAuthPresenterProvider = DoubleCheck.provider(AuthModule_ProvideAuthPresenterFactory.create(authModuleParam, commonRepositoryProvider));
  }

  @Override
  public void inject(AuthFragment fragment) {
    injectAuthFragment(fragment);
  }

  private AuthFragment injectAuthFragment(AuthFragment instance) {
    // The presenter is created on the first inject call, not when the component is built.
    BaseFragment_MembersInjector.injectMPresenter(instance, provideAuthPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AuthModule authModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder authModule(AuthModule authModule) {
      // The setters reject null immediately, so build only has to catch setters that were never
      // called.
      this.authModule = Preconditions.checkNotNull(authModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * If either dependency was never set, build throws IllegalStateException naming the missing
     * type.
     */
    public AuthComponent build() {
      if (authModule == null) {
        throw new IllegalStateException(AuthModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAuthComponent(authModule, appComponent);
    }
  }

  private static class com_garrotro_lovechat_app_d_AppComponent_commonRepository implements Provider<CommonRepository> {
    private final AppComponent appComponent;

    com_garrotro_lovechat_app_d_AppComponent_commonRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonRepository get() {
      // A null repository from AppComponent throws here, because the component method is not
      // marked Nullable.
      return Preconditions.checkNotNull(appComponent.commonRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
