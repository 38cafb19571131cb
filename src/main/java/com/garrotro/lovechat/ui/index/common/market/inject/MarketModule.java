/*
 * Holds one MarketFragment given at construction and exposes it under fragment-scoped bindings: as
 * the fragment itself and as MarketContract.View. It also builds a MarketPresenter from the
 * graph's repository and that fragment.
 */
package com.garrotro.lovechat.ui.index.common.market.inject;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.common.market.MarketContract;
import com.garrotro.lovechat.ui.index.common.market.MarketFragment;
import com.garrotro.lovechat.ui.index.common.market.MarketPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class MarketModule {
    private MarketFragment rxFragment;

    public MarketModule(MarketFragment rxFragment) {
        this.rxFragment = rxFragment;
    }

    @Provides
    @FragmentScope
    public MarketFragment provideMarketFragment() {
        return rxFragment;
    }


    @Provides
    @FragmentScope
    public MarketPresenter provideMarketPresenter(CommonRepository commonRepository) {
        // The stored fragment is passed as both the second and third constructor arguments; only
        // the repository comes from the graph.
        return new MarketPresenter(commonRepository, rxFragment, rxFragment);
    }

    @Provides
    @FragmentScope
    public MarketContract.View provideView(MarketFragment fragment) {
        return fragment;
    }
}
