/*
 * Dagger factory for the presenter binding. Each get() asks iModelProvider for a repository and
 * passes it to SubZFModule.provideSubZFPresenter, which builds the presenter around the module's
 * fragment. A null result fails in Preconditions.checkNotNull. Whether callers end up sharing one
 * presenter depends on the scoping the component wraps around this factory, not on this class.
 */
package com.garrotro.lovechat.ui.index.base.postdetail.inject;

import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.base.postdetail.SubZFPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a new SubZFPresenter on every get() from a repository taken from iModelProvider.
 */
public final class SubZFModule_ProvideSubZFPresenterFactory implements Factory<SubZFPresenter> {
  private final SubZFModule module;

  private final Provider<CommonRepository> iModelProvider;

  public SubZFModule_ProvideSubZFPresenterFactory(SubZFModule module, Provider<CommonRepository> iModelProvider) {
    this.module = module;
    this.iModelProvider = iModelProvider;
  }

  @Override
  public SubZFPresenter get() {
    // The repository is fetched on every call, so the provider's own scoping decides whether
    // presenters share one repository.
    return provideSubZFPresenter(module, iModelProvider.get());
  }

  public static SubZFModule_ProvideSubZFPresenterFactory create(SubZFModule module, Provider<CommonRepository> iModelProvider) {
    return new SubZFModule_ProvideSubZFPresenterFactory(module, iModelProvider);
  }

  public static SubZFPresenter provideSubZFPresenter(SubZFModule instance, CommonRepository iModel) {
    // The static form lets a caller supply the repository directly and skip the provider.
    return Preconditions.checkNotNull(instance.provideSubZFPresenter(iModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
