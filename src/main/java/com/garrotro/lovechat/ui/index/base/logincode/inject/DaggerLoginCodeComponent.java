/*
 * Builds the login-code injection graph from a LoginCodeModule and an AppComponent, and uses it to
 * give LoginCodeFragment its presenter. The builder checks that both inputs were supplied. The
 * constructor wires the providers once in initialize. Each inject call then reads the presenter
 * from a double-checked provider, so one component instance always hands out the same
 * LoginCodePresenter. The repository comes from the AppComponent and is fetched only when that
 * presenter is first built.
 */
package com.garrotro.lovechat.ui.index.base.logincode.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.base.logincode.LoginCodeFragment;
import com.garrotro.lovechat.ui.index.base.logincode.LoginCodePresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLoginCodeComponent implements LoginCodeComponent {
  /**
   * Adapter that asks the AppComponent for the repository on every get; it holds no cached value
   * itself.
   */
  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<LoginCodePresenter> provideLoginCodePresenterProvider;

  private DaggerLoginCodeComponent(LoginCodeModule loginCodeModuleParam, AppComponent appComponent) {

    initialize(loginCodeModuleParam, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final LoginCodeModule loginCodeModuleParam, final AppComponent appComponent) {
    this.commonRepositoryProvider = new AppComponentCommonRepositoryProvider(appComponent);

    // DoubleCheck memoizes the factory: the first get builds the presenter and later gets return
    // that same object, which is how the fragment scope takes effect for each component instance.
    this.provideLoginCodePresenterProvider = DoubleCheck.provider(LoginCodeModule_ProvideLoginCodePresenterFactory.create(loginCodeModuleParam, commonRepositoryProvider));
  }

  @Override
  public void inject(LoginCodeFragment fragment) {
    injectLoginCodeFragment(fragment);
  }

  private LoginCodeFragment injectLoginCodeFragment(LoginCodeFragment instance) {
    // Writes the presenter into the fragment's mPresenter; calling inject again, on the same or
    // another fragment, reuses the cached presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, provideLoginCodePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private LoginCodeModule loginCodeModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder loginCodeModule(LoginCodeModule loginCodeModule) {
      // A null module is rejected here with a NullPointerException, at the setter rather than at
      // build time.
      this.loginCodeModule = Preconditions.checkNotNull(loginCodeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public LoginCodeComponent build() {
      // Both setters must have been called before build; a missing one makes build throw instead
      // of returning a half-wired component.
      Preconditions.checkBuilderRequirement(loginCodeModule, LoginCodeModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLoginCodeComponent(loginCodeModule, appComponent);
    }
  }

  private static class AppComponentCommonRepositoryProvider implements Provider<CommonRepository> {
    private final AppComponent appComponent;

    AppComponentCommonRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonRepository get() {
      // If the AppComponent returns null, this throws with the given message instead of passing
      // null into the presenter.
      return Preconditions.checkNotNull(appComponent.commonRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
