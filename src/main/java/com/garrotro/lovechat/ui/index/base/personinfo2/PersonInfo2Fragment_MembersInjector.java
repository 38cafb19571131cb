/*
 * Fills PersonInfo2Fragment's injected members. The presenter goes through the base fragment's
 * injector into mPresenter, and then FileService is written straight into the fragment's
 * package-visible field. Each injectMembers call asks both providers again, so any reuse depends
 * on the providers given to create or to the constructor.
 */
package com.garrotro.lovechat.ui.index.base.personinfo2;

import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.base.netapi.FileService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class PersonInfo2Fragment_MembersInjector implements MembersInjector<PersonInfo2Fragment> {
  private final Provider<PersonInfo2Presenter> mPresenterProvider;

  private final Provider<FileService> fileServiceProvider;

  public PersonInfo2Fragment_MembersInjector(
      Provider<PersonInfo2Presenter> mPresenterProvider,
      Provider<FileService> fileServiceProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.fileServiceProvider = fileServiceProvider;
  }

  public static MembersInjector<PersonInfo2Fragment> create(
      Provider<PersonInfo2Presenter> mPresenterProvider,
      Provider<FileService> fileServiceProvider) {
    return new PersonInfo2Fragment_MembersInjector(mPresenterProvider, fileServiceProvider);
  }

  @Override
  public void injectMembers(PersonInfo2Fragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectFileService(instance, fileServiceProvider.get());
  }

  /**
   * This works only because the class shares the fragment's package, which matches the field's
   * default access.
   */
  public static void injectFileService(PersonInfo2Fragment instance, FileService fileService) {
    instance.fileService = fileService;
  }
}
