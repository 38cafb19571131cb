/*
 * Supplies fragment-scoped bindings for the HaoNan screen from a single fragment captured at
 * construction: the fragment itself, the same fragment as HaoNanContract.View, and a
 * HaoNanPresenter built from an injected CommonRepository.
 */
package com.garrotro.lovechat.ui.index.haonan.inject;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.haonan.HaoNanContract;
import com.garrotro.lovechat.ui.index.haonan.HaoNanFragment;
import com.garrotro.lovechat.ui.index.haonan.HaoNanPresenter;

import dagger.Provides;

@dagger.Module
public class HaoNanModule {
    private HaoNanFragment rxFragment;

    public HaoNanModule(HaoNanFragment rxFragment) {
        this.rxFragment = rxFragment;
    }

    @FragmentScope
    @Provides
    public HaoNanFragment provideHaoNanFragment() {
        return rxFragment;
    }

    @FragmentScope
    @Provides
    public HaoNanPresenter provideHaoNanPresenter(CommonRepository repository) {
        // The stored fragment fills two constructor parameters directly, instead of coming from
        // the fragment or view bindings.
        return new HaoNanPresenter(repository, rxFragment, rxFragment);
    }

    @FragmentScope
    @Provides
    public HaoNanContract.View provideView(HaoNanFragment HaoNanFragment) {
        return HaoNanFragment;
    }
}
