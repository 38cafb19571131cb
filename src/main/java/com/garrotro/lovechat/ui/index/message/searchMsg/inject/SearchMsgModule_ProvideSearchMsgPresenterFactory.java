/*
 * Adapts SearchMsgModule.provideSearchMsgPresenter to Dagger's Factory interface and takes the
 * repository from a provider at call time. get() fetches a repository and passes it with the
 * module to the static helper. The helper null-checks what the module returns.
 */
package com.garrotro.lovechat.ui.index.message.searchMsg.inject;

import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.message.searchMsg.SearchMsgPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public  final class SearchMsgModule_ProvideSearchMsgPresenterFactory implements Factory<SearchMsgPresenter> {
    private final SearchMsgModule module;

    private final Provider<CommonRepository> iModelProvider;

    public SearchMsgModule_ProvideSearchMsgPresenterFactory(
            SearchMsgModule module, Provider<CommonRepository> iModelProvider) {
        this.module = module;
        this.iModelProvider = iModelProvider;
    }

    @Override
    public SearchMsgPresenter get() {
        // Unwrapped, every call builds a new presenter; DaggerSearchMsgComponent wraps this
        // factory in DoubleCheck to keep one.
        return provideSearchMsgPresenter(module, iModelProvider.get());
    }

    public static SearchMsgModule_ProvideSearchMsgPresenterFactory create(
            SearchMsgModule module, Provider<CommonRepository> iModelProvider) {
        return new SearchMsgModule_ProvideSearchMsgPresenterFactory(module, iModelProvider);
    }

    public static SearchMsgPresenter provideSearchMsgPresenter(
            SearchMsgModule instance, CommonRepository iModel) {
        // A null presenter from the module fails here with NullPointerException.
        return Preconditions.checkNotNull(
                instance.provideSearchMsgPresenter(iModel),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
