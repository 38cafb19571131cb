/*
 * Adapts the module's presenter method to a Factory. It takes the repository from a supplied
 * Provider at call time and rejects a null presenter.
 */
package com.garrotro.lovechat.ui.index.base.userreport.inject;

import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.base.userreport.UserReportPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserReportModule_ProvideUserReportPresenterFactory implements Factory<UserReportPresenter> {
  private final UserReportModule module;

  private final Provider<CommonRepository> iModelProvider;

  public UserReportModule_ProvideUserReportPresenterFactory(UserReportModule module,
      Provider<CommonRepository> iModelProvider) {
    this.module = module;
    this.iModelProvider = iModelProvider;
  }

  @Override
  public UserReportPresenter get() {
    // Each call pulls a repository and asks the module for a new presenter. Reuse comes only from
    // the DoubleCheck wrapper the component puts around this factory.
    return provideUserReportPresenter(module, iModelProvider.get());
  }

  public static UserReportModule_ProvideUserReportPresenterFactory create(UserReportModule module,
      Provider<CommonRepository> iModelProvider) {
    return new UserReportModule_ProvideUserReportPresenterFactory(module, iModelProvider);
  }

  public static UserReportPresenter provideUserReportPresenter(UserReportModule instance,
      CommonRepository commonRepository) {
    // The static form lets callers pass an already resolved repository. It still fails with a
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNull(instance.provideUserReportPresenter(commonRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
