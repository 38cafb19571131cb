/*
 * Dagger member injector for BridgeX5WebFragment. It keeps one provider per injected field, and on
 * each injectMembers call it asks every provider for a value and writes that value into the
 * fragment, so the providers are read at injection time, not when the injector is built.
 */
package com.garrotro.lovechat.ui.index.common.browser;

import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.base.netapi.FileService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills BridgeX5WebFragment's injected fields: the presenter through the base fragment injector,
 * then fileService.
 */
public final class BridgeX5WebFragment_MembersInjector implements MembersInjector<BridgeX5WebFragment> {
    /**
     * Feeds the presenter field that BaseFragment declares, which is why it is set through
     * BaseFragment_MembersInjector rather than by a method of this class.
     */
    private final Provider<BridgeX5WebPresenter> mPresenterProvider;

    private final Provider<FileService> fileServiceProvider;

    public BridgeX5WebFragment_MembersInjector(Provider<BridgeX5WebPresenter> mPresenterProvider,
                                               Provider<FileService> fileServiceProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.fileServiceProvider = fileServiceProvider;
    }

    /**
     * Does the same as the constructor, but returns the MembersInjector interface type.
     */
    public static MembersInjector<BridgeX5WebFragment> create(
            Provider<BridgeX5WebPresenter> mPresenterProvider,
            Provider<FileService> fileServiceProvider) {
        return new BridgeX5WebFragment_MembersInjector(mPresenterProvider, fileServiceProvider);
    }

    @Override
    public void injectMembers(BridgeX5WebFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        injectFileService(instance, fileServiceProvider.get());
    }

    /**
     * Writes the field directly, which is why fileService in BridgeX5WebFragment cannot be private.
     */
    public static void injectFileService(BridgeX5WebFragment instance, FileService fileService) {
        // A null instance throws NullPointerException on this write.
        instance.fileService = fileService;
    }
}
