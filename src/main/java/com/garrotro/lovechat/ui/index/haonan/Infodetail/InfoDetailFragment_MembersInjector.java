/*
 * Dagger members injector that fills an InfoDetailFragment's presenter and fileService from two
 * providers. Each injectMembers call draws one instance from each provider. The presenter goes
 * through the base fragment's injector, and fileService is written straight to the field.
 */
package com.garrotro.lovechat.ui.index.haonan.Infodetail;

import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.base.netapi.FileService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoDetailFragment_MembersInjector implements MembersInjector<InfoDetailFragment> {
    private final Provider<InfoDetailPresenter> mPresenterProvider;

    private final Provider<FileService> fileServiceProvider;

    public InfoDetailFragment_MembersInjector(Provider<InfoDetailPresenter> mPresenterProvider, Provider<FileService> fileServiceProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.fileServiceProvider = fileServiceProvider;
    }

    public static MembersInjector<InfoDetailFragment> create(Provider<InfoDetailPresenter> mPresenterProvider, Provider<FileService> fileServiceProvider) {
        return new InfoDetailFragment_MembersInjector(mPresenterProvider, fileServiceProvider);
    }

    @Override
    public void injectMembers(InfoDetailFragment instance) {
        // The presenter is set through the base fragment's injector because that field belongs to
        // the base class.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        injectFileService(instance, fileServiceProvider.get());
    }

    public static void injectFileService(InfoDetailFragment instance, FileService fileService) {
        // Direct field assignment needs fileService to be non-private and reachable from this
        // package.
        instance.fileService = fileService;
    }
}
