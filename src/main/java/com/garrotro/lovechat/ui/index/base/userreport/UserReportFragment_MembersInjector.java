/*
 * Dagger members injector for UserReportFragment. injectMembers takes one presenter and one
 * FileService from its providers and writes them into the fragment: the presenter goes into
 * mPresenter through BaseFragment's injector, and the file service goes directly into the
 * package-private field. It has to run before the fragment uses either field, because commit and
 * send depend on both.
 */
package com.garrotro.lovechat.ui.index.base.userreport;

import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.base.netapi.FileService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Puts the presenter and the file service into a UserReportFragment.
 */
public final class UserReportFragment_MembersInjector implements MembersInjector<UserReportFragment> {
  private final Provider<UserReportPresenter> mPresenterProvider;

  private final Provider<FileService> fileServiceProvider;

  public UserReportFragment_MembersInjector(Provider<UserReportPresenter> mPresenterProvider, Provider<FileService> fileServiceProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.fileServiceProvider = fileServiceProvider;
  }

  public static MembersInjector<UserReportFragment> create(Provider<UserReportPresenter> mPresenterProvider, Provider<FileService> fileServiceProvider) {
    return new UserReportFragment_MembersInjector(mPresenterProvider, fileServiceProvider);
  }

  @Override
  public void injectMembers(UserReportFragment instance) {
    // Each injection pulls values from the providers at that moment, so the providers' scoping
    // decides whether fragments share a presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectFileService(instance, fileServiceProvider.get());
  }

  public static void injectFileService(UserReportFragment instance, FileService fileService) {
    // Direct assignment works only because fileService is package-private and this class lives in
    // the same package.
    instance.fileService = fileService;
  }
}
