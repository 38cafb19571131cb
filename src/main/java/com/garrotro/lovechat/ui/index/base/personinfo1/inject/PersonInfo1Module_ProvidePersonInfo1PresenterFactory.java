/*
 * Builds the PersonInfo1 presenter through the module. The repository comes from a provider that
 * is read at each get, and the static method lets callers that already hold a repository skip the
 * provider.
 */
package com.garrotro.lovechat.ui.index.base.personinfo1.inject;

import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.base.personinfo1.PersonInfo1Presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonInfo1Module_ProvidePersonInfo1PresenterFactory implements Factory<PersonInfo1Presenter> {
  private final PersonInfo1Module module;

  private final Provider<CommonRepository> repositoryProvider;

  public PersonInfo1Module_ProvidePersonInfo1PresenterFactory(PersonInfo1Module module,
      Provider<CommonRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PersonInfo1Presenter get() {
    // Each get asks the module for a new presenter. The component gets one shared instance only
    // because it wraps this factory in DoubleCheck.
    return providePersonInfo1Presenter(module, repositoryProvider.get());
  }

  public static PersonInfo1Module_ProvidePersonInfo1PresenterFactory create(PersonInfo1Module module,
      Provider<CommonRepository> repositoryProvider) {
    return new PersonInfo1Module_ProvidePersonInfo1PresenterFactory(module, repositoryProvider);
  }

  /**
   * A null presenter from the module throws NullPointerException with the message below.
   */
  public static PersonInfo1Presenter providePersonInfo1Presenter(PersonInfo1Module instance,
      CommonRepository repository) {
    return Preconditions.checkNotNull(instance.providePersonInfo1Presenter(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
