/*
 * Supplies the search-message screen's objects from one fragment instance: the fragment itself,
 * the same fragment typed as the contract View, and a presenter built from the repository plus
 * that fragment.
 */
package com.garrotro.lovechat.ui.index.message.searchMsg.inject;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.message.searchMsg.SearchMsgContract;
import com.garrotro.lovechat.ui.index.message.searchMsg.SearchMsgFragment;
import com.garrotro.lovechat.ui.index.message.searchMsg.SearchMsgPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchMsgModule {
    private SearchMsgFragment rxFragment;

    public SearchMsgModule (SearchMsgFragment rxFragment){
        this.rxFragment = rxFragment;
    }
    @FragmentScope
    @Provides
    public SearchMsgFragment provideSearchMsgFragment() {
        return rxFragment;
    }

    @FragmentScope
    @Provides
    public SearchMsgContract.View provideView(SearchMsgFragment rxFragment) {
        return rxFragment;
    }

    @FragmentScope
    @Provides
    public SearchMsgPresenter provideSearchMsgPresenter(CommonRepository commonRepository) {
        // The stored fragment is passed twice, once as the view and once as the fragment, instead
        // of taking the View from provideView.
        return new SearchMsgPresenter(commonRepository, rxFragment, rxFragment);
    }
}
