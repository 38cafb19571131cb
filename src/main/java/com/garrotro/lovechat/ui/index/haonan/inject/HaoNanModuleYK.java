package com.garrotro.lovechat.ui.index.haonan.inject;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.haonan.HaoNanContractYK;
import com.garrotro.lovechat.ui.index.haonan.HaoNanFragmentYK;
import com.garrotro.lovechat.ui.index.haonan.HaoNanPresenterYK;

import dagger.Provides;

/**
 * Module of the guest match screen: holds the fragment it was constructed with and hands it out as both
 * HaoNanFragmentYK and HaoNanContractYK.View.
 */
@dagger.Module
public class HaoNanModuleYK {
    private HaoNanFragmentYK rxFragment;

    public HaoNanModuleYK(HaoNanFragmentYK rxFragment) {
        this.rxFragment = rxFragment;
    }

    @FragmentScope
    @Provides
    public HaoNanFragmentYK provideHaoNanFragmentYK() {
        return rxFragment;
    }

    @FragmentScope
    @Provides
    public HaoNanPresenterYK provideHaoNanPresenter(CommonRepository repository) {
        // The fragment fills both the view and the lifecycle argument.
        return new HaoNanPresenterYK(repository, rxFragment, rxFragment);
    }

    @FragmentScope
    @Provides
    public HaoNanContractYK.View provideView(HaoNanFragmentYK fragment) {
        return fragment;
    }
}
