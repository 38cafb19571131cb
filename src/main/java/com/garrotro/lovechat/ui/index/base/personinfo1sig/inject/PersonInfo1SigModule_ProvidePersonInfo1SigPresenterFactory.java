/*
 * Factory that builds a PersonInfo1SigPresenter from a module and a CommonRepository provider. On
 * each get() it asks the provider for a repository and passes it to the module, whose method
 * constructs a new presenter every time. Reuse therefore happens only when a caller wraps this
 * factory, as the component does with DoubleCheck. The static method serves callers that already
 * hold a repository and rejects a null presenter with a NullPointerException.
 */
package com.garrotro.lovechat.ui.index.base.personinfo1sig.inject;

import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.base.personinfo1sig.PersonInfo1SigPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory Template
 */
public final class PersonInfo1SigModule_ProvidePersonInfo1SigPresenterFactory implements Factory<PersonInfo1SigPresenter> {
  private final PersonInfo1SigModule module;

  private final Provider<CommonRepository> iModelProvider;

  public PersonInfo1SigModule_ProvidePersonInfo1SigPresenterFactory(
      PersonInfo1SigModule module, Provider<CommonRepository> iModelProvider) {
    this.module = module;
    this.iModelProvider = iModelProvider;
  }

  @Override
  public PersonInfo1SigPresenter get() {
    return providePersonInfo1SigPresenter(module, iModelProvider.get());
  }

  public static PersonInfo1SigModule_ProvidePersonInfo1SigPresenterFactory create(
      PersonInfo1SigModule module, Provider<CommonRepository> iModelProvider) {
    return new PersonInfo1SigModule_ProvidePersonInfo1SigPresenterFactory(module, iModelProvider);
  }

  public static PersonInfo1SigPresenter providePersonInfo1SigPresenter(
      PersonInfo1SigModule module, CommonRepository iModel) {
    return Preconditions.checkNotNull(module.providePersonInfo1SigPresenter(iModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
