/*
 * Adapts SearchMsgModule.provideView to Dagger's Factory interface: get() first pulls a fragment
 * from its provider, then asks the module to expose it as the contract View, and rejects null.
 */
package com.garrotro.lovechat.ui.index.message.searchMsg.inject;

import com.garrotro.lovechat.ui.index.message.searchMsg.SearchMsgContract;
import com.garrotro.lovechat.ui.index.message.searchMsg.SearchMsgFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public  final class SearchMsgModule_ProvideViewFactory implements Factory<SearchMsgContract.View> {
    private final SearchMsgModule module;

    private final Provider<SearchMsgFragment> fragmentProvider;

    public SearchMsgModule_ProvideViewFactory(
            SearchMsgModule module, Provider<SearchMsgFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public SearchMsgContract.View get() {
        // The fragment provider is read on every call, so the returned View is whatever fragment
        // that provider yields at that moment.
        return provideView(module, fragmentProvider.get());
    }

    public static SearchMsgModule_ProvideViewFactory create(
            SearchMsgModule module, Provider<SearchMsgFragment> fragmentProvider) {
        return new SearchMsgModule_ProvideViewFactory(module, fragmentProvider);
    }

    public static SearchMsgContract.View provideView(
            SearchMsgModule instance, SearchMsgFragment fragment) {
        // The module returns its argument unchanged, so this check fails only when the supplied
        // fragment is null.
        return Preconditions.checkNotNull(
                instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
