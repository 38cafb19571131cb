/*
 * Exposes the module's presenter method as a Factory. Each get pulls a repository from the
 * provider, asks the module for a new presenter and rejects null. The component wraps this factory
 * in DoubleCheck, so within one component the building happens only once.
 */
package com.garrotro.lovechat.ui.index.base.personinfo1name.inject;

import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.base.personinfo1name.PersonInfo1NamePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonInfo1NameModule_ProvidePersonInfo1NamePresenterFactory implements Factory<PersonInfo1NamePresenter> {
  private final PersonInfo1NameModule module;

  /**
   * Queried on every get, so the repository is resolved only when a presenter is actually built.
   */
  private final Provider<CommonRepository> repositoryProvider;

  public PersonInfo1NameModule_ProvidePersonInfo1NamePresenterFactory(PersonInfo1NameModule module,
      Provider<CommonRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PersonInfo1NamePresenter get() {
    // repositoryProvider.get() runs before the module is asked. A failure in the repository lookup
    // therefore stops the presenter from being built.
    return providePersonInfo1NamePresenter(module, repositoryProvider.get());
  }

  public static PersonInfo1NameModule_ProvidePersonInfo1NamePresenterFactory create(PersonInfo1NameModule module,
      Provider<CommonRepository> repositoryProvider) {
    return new PersonInfo1NameModule_ProvidePersonInfo1NamePresenterFactory(module, repositoryProvider);
  }

  public static PersonInfo1NamePresenter providePersonInfo1NamePresenter(PersonInfo1NameModule instance,
      CommonRepository repository) {
    // checkNotNull throws if the module's method returns null.
    return Preconditions.checkNotNull(instance.providePersonInfo1NamePresenter(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
