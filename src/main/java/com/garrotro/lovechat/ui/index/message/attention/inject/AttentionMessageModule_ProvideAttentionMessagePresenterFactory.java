/*
 * Factory that builds an AttentionMessagePresenter from the module and a CommonRepository
 * provider. Each get() asks the provider for a repository and calls the module, so every call
 * yields a new presenter. A single shared instance comes only from the caller wrapping this
 * factory, as DaggerAttentionMessageComponent does with DoubleCheck.
 */
package com.garrotro.lovechat.ui.index.message.attention.inject;

import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.message.attention.AttentionMessagePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AttentionMessageModule_ProvideAttentionMessagePresenterFactory
    implements Factory<AttentionMessagePresenter> {
  private final AttentionMessageModule module;

  private final Provider<CommonRepository> iModelProvider;

  public AttentionMessageModule_ProvideAttentionMessagePresenterFactory(
      AttentionMessageModule module, Provider<CommonRepository> iModelProvider) {
    this.module = module;
    this.iModelProvider = iModelProvider;
  }

  @Override
  public AttentionMessagePresenter get() {
    // The repository is fetched at call time, not at construction, so the provider's own scoping
    // decides which instance the presenter receives.
    return provideAttentionMessagePresenter(module, iModelProvider.get());
  }

  public static AttentionMessageModule_ProvideAttentionMessagePresenterFactory create(
      AttentionMessageModule module, Provider<CommonRepository> iModelProvider) {
    return new AttentionMessageModule_ProvideAttentionMessagePresenterFactory(module, iModelProvider);
  }

  public static AttentionMessagePresenter provideAttentionMessagePresenter(
      AttentionMessageModule instance, CommonRepository iModel) {
    return Preconditions.checkNotNull(
        instance.provideAttentionMessagePresenter(iModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
