/*
 * Adapts the module's view method to a Factory. It resolves the fragment through a Provider and
 * passes it to the module, which returns it as the view contract.
 */
package com.garrotro.lovechat.ui.index.base.userreport.inject;

import com.garrotro.lovechat.ui.index.base.userreport.UserReportContract;
import com.garrotro.lovechat.ui.index.base.userreport.UserReportFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserReportModule_ProvideViewFactory implements Factory<UserReportContract.View> {
  private final UserReportModule module;

  private final Provider<UserReportFragment> fragmentProvider;

  public UserReportModule_ProvideViewFactory(UserReportModule module,
      Provider<UserReportFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public UserReportContract.View get() {
    // The fragment comes from the provider, not from the module's stored field. So a provider
    // returning another fragment changes which view is returned.
    return provideView(module, fragmentProvider.get());
  }

  public static UserReportModule_ProvideViewFactory create(UserReportModule module,
      Provider<UserReportFragment> fragmentProvider) {
    return new UserReportModule_ProvideViewFactory(module, fragmentProvider);
  }

  public static UserReportContract.View provideView(UserReportModule instance,
      UserReportFragment fragment) {
    return Preconditions.checkNotNull(instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
