/*
 * Supplies a SubDiscover2Presenter by taking a CommonRepository from the provider on each get()
 * and passing it to SubDiscover2Module.provideHaoNan2Presenter. That method builds the presenter
 * around the module's stored fragment. The static helper checks the result with
 * Preconditions.checkNotNull, so a null presenter throws when it is injected.
 */
package com.garrotro.lovechat.ui.index.discover.inject;

import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.discover.SubDiscover2Presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubDiscover2Module_ProvideHaoNan2PresenterFactory implements Factory<SubDiscover2Presenter> {
  private final SubDiscover2Module module;

  private final Provider<CommonRepository> iModelProvider;

  public SubDiscover2Module_ProvideHaoNan2PresenterFactory(
      SubDiscover2Module module, Provider<CommonRepository> iModelProvider) {
    this.module = module;
    this.iModelProvider = iModelProvider;
  }

  @Override
  public SubDiscover2Presenter get() {
    // This factory keeps no instance, and the module constructs a new presenter each time it is
    // reached.
    return provideHaoNan2Presenter(module, iModelProvider.get());
  }

  public static SubDiscover2Module_ProvideHaoNan2PresenterFactory create(
      SubDiscover2Module module, Provider<CommonRepository> iModelProvider) {
    return new SubDiscover2Module_ProvideHaoNan2PresenterFactory(module, iModelProvider);
  }

  public static SubDiscover2Presenter provideHaoNan2Presenter(
      SubDiscover2Module instance, CommonRepository iModel) {
    return Preconditions.checkNotNull(instance.provideHaoNan2Presenter(iModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
