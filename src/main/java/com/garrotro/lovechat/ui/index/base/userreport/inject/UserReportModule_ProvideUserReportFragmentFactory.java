/*
 * Adapts the module's fragment method to a Factory. Each get() calls the module again and rejects
 * a null result.
 */
package com.garrotro.lovechat.ui.index.base.userreport.inject;

import com.garrotro.lovechat.ui.index.base.userreport.UserReportFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserReportModule_ProvideUserReportFragmentFactory implements Factory<UserReportFragment> {
  private final UserReportModule module;

  public UserReportModule_ProvideUserReportFragmentFactory(UserReportModule module) {
    this.module = module;
  }

  @Override
  public UserReportFragment get() {
    return provideUserReportFragment(module);
  }

  public static UserReportModule_ProvideUserReportFragmentFactory create(UserReportModule module) {
    return new UserReportModule_ProvideUserReportFragmentFactory(module);
  }

  /**
   * A null stored in the module surfaces here as a NullPointerException with this message.
   */
  public static UserReportFragment provideUserReportFragment(UserReportModule instance) {
    return Preconditions.checkNotNull(instance.provideUserReportFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
