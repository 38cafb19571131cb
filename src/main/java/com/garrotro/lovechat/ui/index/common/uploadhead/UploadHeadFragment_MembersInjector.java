/*
 * Fills the two injected fields of an UploadHeadFragment from providers. On each call,
 * injectMembers takes one presenter and one FileService from their providers and writes them in
 * that order. The presenter goes in through the base fragment's injector, and the file service is
 * written straight into the package-visible field.
 */
package com.garrotro.lovechat.ui.index.common.uploadhead;

import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.base.netapi.FileService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadHeadFragment_MembersInjector implements MembersInjector<UploadHeadFragment> {
    private final Provider<UploadHeadPresenter> mPresenterProvider;

    private final Provider<FileService> fileServiceProvider;

    public UploadHeadFragment_MembersInjector(Provider<UploadHeadPresenter> mPresenterProvider, Provider<FileService> fileServiceProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.fileServiceProvider = fileServiceProvider;
    }

    public static MembersInjector<UploadHeadFragment> create(Provider<UploadHeadPresenter> mPresenterProvider, Provider<FileService> fileServiceProvider) {
        return new UploadHeadFragment_MembersInjector(mPresenterProvider, fileServiceProvider);
    }

    @Override
    public void injectMembers(UploadHeadFragment instance) {
        // Each injection calls get() again, so whether fragments share instances depends on how
        // the providers are scoped.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        injectFileService(instance, fileServiceProvider.get());
    }

    public static void injectFileService(UploadHeadFragment instance, FileService fileService) {
        instance.fileService = fileService;
    }
}
