/*
 * Fills the two injected fields of a FeedbackFragment from Dagger providers. The presenter goes
 * through the base fragment's injector, and fileService is set directly. Each injectMembers call
 * takes a fresh get() from each provider, so the provider's scope decides whether the same
 * instances are shared.
 */
package com.garrotro.lovechat.ui.index.mine.feedback;

import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.base.netapi.FileService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackFragment_MembersInjector implements MembersInjector<FeedbackFragment> {
    private final Provider<FeedbackPresenter> mPresenterProvider;

    private final Provider<FileService> fileServiceProvider;

    public FeedbackFragment_MembersInjector(Provider<FeedbackPresenter> mPresenterProvider,
                                            Provider<FileService> fileServiceProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.fileServiceProvider = fileServiceProvider;
    }

    public static MembersInjector<FeedbackFragment> create(
            Provider<FeedbackPresenter> mPresenterProvider,
            Provider<FileService> fileServiceProvider) {
        return new FeedbackFragment_MembersInjector(mPresenterProvider, fileServiceProvider);
    }

    @Override
    public void injectMembers(FeedbackFragment instance) {
        // The presenter is injected before fileService. Both must be set before the fragment's
        // click handlers run.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());

        injectFileService(instance, fileServiceProvider.get());
    }

    /**
     * Static so the field can be set without building an injector, for example from a component
     * method.
     */
    public static void injectFileService(FeedbackFragment instance, FileService fileService) {
        instance.fileService = fileService;
    }
}
