/*
 * Supplies the coin list screen's Dagger bindings from the one fragment handed to the constructor,
 * which serves as itself, as the contract view and, inside the presenter, as the lifecycle owner;
 * every provider is fragment-scoped, so a component returns one shared instance of each.
 */
package com.garrotro.lovechat.ui.index.common.coinlist.inject;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.common.coinlist.CoinListContract;
import com.garrotro.lovechat.ui.index.common.coinlist.CoinListFragment;
import com.garrotro.lovechat.ui.index.common.coinlist.CoinListPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class CoinListModule {

    private CoinListFragment rxFragment;

    public CoinListModule(CoinListFragment rxFragment) {
        this.rxFragment = rxFragment;
    }


    @FragmentScope
    @Provides
    public CoinListFragment provideCoinListFragment() {
        return rxFragment;
    }


    @FragmentScope
    @Provides
    public CoinListPresenter provideCoinListPresenter(CommonRepository repository) {
        // The fragment goes in twice: once as the view, and once as the lifecycle source that
        // bindToLifecycle ties each request to.
        return new CoinListPresenter(repository, rxFragment, rxFragment);
    }

    @FragmentScope
    @Provides
    public CoinListContract.View provideView(CoinListFragment fragment) {
        return fragment;
    }

}
