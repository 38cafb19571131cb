package com.garrotro.lovechat.ui.index.haonan.inject;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.haonan.HaoNanContractSky;
import com.garrotro.lovechat.ui.index.haonan.HaoNanFragmentSky;
import com.garrotro.lovechat.ui.index.haonan.HaoNanPresenterSky;

import dagger.Provides;

/**
 * Module of the star-sky home: holds the fragment it was constructed with and hands it out as both
 * HaoNanFragmentSky and HaoNanContractSky.View.
 */
@dagger.Module
public class HaoNanModuleSky {
    private HaoNanFragmentSky rxFragment;

    public HaoNanModuleSky(HaoNanFragmentSky rxFragment) {
        this.rxFragment = rxFragment;
    }

    @FragmentScope
    @Provides
    public HaoNanFragmentSky provideHaoNanFragmentSky() {
        return rxFragment;
    }

    @FragmentScope
    @Provides
    public HaoNanPresenterSky provideHaoNanPresenterSky(CommonRepository repository) {
        // The fragment fills both the view and the lifecycle argument.
        return new HaoNanPresenterSky(repository, rxFragment, rxFragment);
    }

    @FragmentScope
    @Provides
    public HaoNanContractSky.View provideView(HaoNanFragmentSky fragment) {
        return fragment;
    }
}
