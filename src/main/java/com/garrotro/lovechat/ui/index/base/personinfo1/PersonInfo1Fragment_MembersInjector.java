/*
 * Fills a PersonInfo1Fragment's injected fields from two providers: the presenter goes through the
 * base fragment's injector and the file service is written directly.
 */
package com.garrotro.lovechat.ui.index.base.personinfo1;

import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.base.netapi.FileService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonInfo1Fragment_MembersInjector implements MembersInjector<PersonInfo1Fragment> {
  private final Provider<PersonInfo1Presenter> mPresenterProvider;

  private final Provider<FileService> fileServiceProvider;

  public PersonInfo1Fragment_MembersInjector(Provider<PersonInfo1Presenter> mPresenterProvider,
      Provider<FileService> fileServiceProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.fileServiceProvider = fileServiceProvider;
  }

  public static MembersInjector<PersonInfo1Fragment> create(
      Provider<PersonInfo1Presenter> mPresenterProvider, Provider<FileService> fileServiceProvider) {
    return new PersonInfo1Fragment_MembersInjector(mPresenterProvider, fileServiceProvider);
  }

  @Override
  public void injectMembers(PersonInfo1Fragment instance) {
    // Presenter first, then file service; each call pulls fresh values from the providers, so
    // whether they are shared depends on the providers passed to create.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectFileService(instance, fileServiceProvider.get());
  }

  /**
   * Assigns the field directly, so fileService must stay visible to this package.
   */
  public static void injectFileService(PersonInfo1Fragment instance, FileService fileService) {
    instance.fileService = fileService;
  }
}
