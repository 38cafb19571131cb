/*
 * Adapts SearchMsgModule.provideSearchMsgFragment to Dagger's Factory interface: get() delegates
 * to the static helper, which calls the module and rejects a null result.
 */
package com.garrotro.lovechat.ui.index.message.searchMsg.inject;

import com.garrotro.lovechat.ui.index.message.searchMsg.SearchMsgFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public  final class SearchMsgModule_ProvideSearchMsgFragmentFactory implements Factory<SearchMsgFragment> {
    private final SearchMsgModule module;

    public SearchMsgModule_ProvideSearchMsgFragmentFactory(SearchMsgModule module) {
        this.module = module;
    }

    @Override
    public SearchMsgFragment get() {
        return provideSearchMsgFragment(module);
    }

    public static SearchMsgModule_ProvideSearchMsgFragmentFactory create(SearchMsgModule module) {
        return new SearchMsgModule_ProvideSearchMsgFragmentFactory(module);
    }

    public static SearchMsgFragment provideSearchMsgFragment(SearchMsgModule instance) {
        // A module built with a null fragment makes this throw NullPointerException with the
        // message below instead of returning null.
        return Preconditions.checkNotNull(
                instance.provideSearchMsgFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
