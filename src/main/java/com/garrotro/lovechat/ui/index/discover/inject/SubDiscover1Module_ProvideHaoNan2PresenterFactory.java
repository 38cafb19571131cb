/*
 * Supplies a SubDiscover1Presenter by taking a CommonRepository from its provider on each get()
 * and passing it to SubDiscover1Module.provideHaoNan2Presenter. The static provideHaoNan2Presenter
 * helper wraps that call in Preconditions.checkNotNull, so a null from the module throws at once
 * with the given message and never reaches the fragment.
 */
package com.garrotro.lovechat.ui.index.discover.inject;

import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.discover.SubDiscover1Presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubDiscover1Module_ProvideHaoNan2PresenterFactory implements Factory<SubDiscover1Presenter> {
  private final SubDiscover1Module module;

  private final Provider<CommonRepository> iModelProvider;

  public SubDiscover1Module_ProvideHaoNan2PresenterFactory(
      SubDiscover1Module module, Provider<CommonRepository> iModelProvider) {
    this.module = module;
    this.iModelProvider = iModelProvider;
  }

  @Override
  public SubDiscover1Presenter get() {
    // This factory keeps no instance, so each get() resolves the repository again and calls the
    // module anew.
    return provideHaoNan2Presenter(module, iModelProvider.get());
  }

  public static SubDiscover1Module_ProvideHaoNan2PresenterFactory create(
      SubDiscover1Module module, Provider<CommonRepository> iModelProvider) {
    return new SubDiscover1Module_ProvideHaoNan2PresenterFactory(module, iModelProvider);
  }

  public static SubDiscover1Presenter provideHaoNan2Presenter(
      SubDiscover1Module instance, CommonRepository iModel) {
    return Preconditions.checkNotNull(instance.provideHaoNan2Presenter(iModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
