/*
 * Adapts the module's presenter method to a Factory. Every get pulls a repository from the
 * supplied provider and asks the module for a presenter, so without an outer cache each call
 * builds a new PersonInfo2Presenter.
 */
package com.garrotro.lovechat.ui.index.base.personinfo2.inject;

import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.base.personinfo2.PersonInfo2Presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonInfo2Module_ProvidePersonInfo2PresenterFactory implements Factory<PersonInfo2Presenter> {
  private final PersonInfo2Module module;

  private final Provider<CommonRepository> iModelProvider;

  public PersonInfo2Module_ProvidePersonInfo2PresenterFactory(PersonInfo2Module module,
      Provider<CommonRepository> iModelProvider) {
    this.module = module;
    this.iModelProvider = iModelProvider;
  }

  @Override
  public PersonInfo2Presenter get() {
    // The repository is fetched before the module is called, so a null repository from
    // AppComponent fails in its provider before any presenter is made.
    return providePersonInfo2Presenter(module, iModelProvider.get());
  }

  public static PersonInfo2Module_ProvidePersonInfo2PresenterFactory create(PersonInfo2Module module,
      Provider<CommonRepository> iModelProvider) {
    return new PersonInfo2Module_ProvidePersonInfo2PresenterFactory(module, iModelProvider);
  }

  public static PersonInfo2Presenter providePersonInfo2Presenter(PersonInfo2Module instance,
      CommonRepository iModel) {
    // A null presenter from the module is turned into an exception that names the @Provides
    // contract.
    return Preconditions.checkNotNull(instance.providePersonInfo2Presenter(iModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
