/*
 * Holds one SubMarketFragment given at construction and exposes it under fragment-scoped bindings
 * as the fragment and as SubMarketContract.View. It also builds a SubMarketPresenter from the
 * graph's repository and that same fragment.
 */
package com.garrotro.lovechat.ui.index.common.market.inject;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.common.market.SubMarketContract;
import com.garrotro.lovechat.ui.index.common.market.SubMarketFragment;
import com.garrotro.lovechat.ui.index.common.market.SubMarketPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class SubMarketModule {
    private SubMarketFragment rxFragment;

    public SubMarketModule(SubMarketFragment rxFragment) {
        this.rxFragment = rxFragment;
    }

    @Provides
    @FragmentScope
    public SubMarketFragment provideMarketFragment() {
        return rxFragment;
    }


    @Provides
    @FragmentScope
    public SubMarketPresenter provideMarketPresenter(CommonRepository commonRepository) {
        // The stored fragment fills both the second and third constructor arguments, and the
        // repository is the only value drawn from the graph.
        return new SubMarketPresenter(commonRepository, rxFragment, rxFragment);
    }

    @Provides
    @FragmentScope
    public SubMarketContract.View provideView(SubMarketFragment fragment) {
        return fragment;
    }
}
