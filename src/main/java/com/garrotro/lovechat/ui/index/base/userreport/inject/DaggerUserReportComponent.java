/*
 * Builds and wires the user report screen's dependencies. The Builder collects a UserReportModule
 * and an AppComponent, and build() refuses to continue if either is missing. The constructor then
 * creates the presenter provider. inject() sets the fragment's presenter from that provider and
 * its file service from the AppComponent. Because the presenter provider is wrapped in
 * DoubleCheck, one presenter is created per component and reused on later inject calls.
 */
package com.garrotro.lovechat.ui.index.base.userreport.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.base.userreport.UserReportFragment;
import com.garrotro.lovechat.ui.index.base.userreport.UserReportFragment_MembersInjector;
import com.garrotro.lovechat.ui.index.base.userreport.UserReportPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUserReportComponent implements UserReportComponent {
  private Provider<UserReportPresenter> provideUserReportPresenterProvider;

  private Provider<CommonRepository> commonRepositoryProvider;

  private DaggerUserReportComponent(
      UserReportModule userReportModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(userReportModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final UserReportModule userReportModuleParam,
      final AppComponent appComponentParam) {
    // The repository adapter is created and stored inline, so the module factory depends on it.
    // appComponent.commonRepository() is not called here; it runs only when the presenter is first
    // requested.
    this.provideUserReportPresenterProvider =
        DoubleCheck.provider(
            UserReportModule_ProvideUserReportPresenterFactory.create(
                userReportModuleParam, commonRepositoryProvider = new AppComponentCommonRepositoryProvider(appComponentParam)));
  }

  private final AppComponent appComponent;

  @Override
  public void inject(UserReportFragment userReportFragment) {
    injectUserReportFragment(userReportFragment);
  }

  private UserReportFragment injectUserReportFragment(UserReportFragment instance) {
    // The first get() builds the presenter and later calls return that same instance, so injecting
    // the fragment twice gives it one shared presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, provideUserReportPresenterProvider.get());
    // fileService() is asked for again on every inject call. A null result throws
    // NullPointerException with this message instead of leaving the field empty.
    UserReportFragment_MembersInjector.injectFileService(instance, Preconditions.checkNotNull(appComponent.fileService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private UserReportModule userReportModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder userReportModule(UserReportModule userReportModule) {
      // A null argument fails here, at the setter, rather than later in build().
      this.userReportModule = Preconditions.checkNotNull(userReportModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public UserReportComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the class when its setter was
      // never called, so both setters are required before build().
      Preconditions.checkBuilderRequirement(userReportModule, UserReportModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerUserReportComponent(userReportModule, appComponent);
    }
  }

  /**
   * Adapts the AppComponent's repository accessor to a Provider, so the presenter factory can
   * fetch the repository lazily.
   */
  private static class AppComponentCommonRepositoryProvider implements Provider<CommonRepository> {
    private final AppComponent appComponent;

    AppComponentCommonRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonRepository get() {
      return Preconditions.checkNotNull(appComponent.commonRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
