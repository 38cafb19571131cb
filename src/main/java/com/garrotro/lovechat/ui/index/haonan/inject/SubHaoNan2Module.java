package com.garrotro.lovechat.ui.index.haonan.inject;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.haonan.SubHaoNan2Contract;
import com.garrotro.lovechat.ui.index.haonan.SubHaoNan2Fragment;
import com.garrotro.lovechat.ui.index.haonan.SubHaoNan2Presenter;

import dagger.Provides;

/**
 * Module of the nearby list: holds the fragment it was constructed with and hands it out as both
 * SubHaoNan2Fragment and SubHaoNan2Contract.View.
 */
@dagger.Module
public class SubHaoNan2Module {
    private SubHaoNan2Fragment rxFragment;

    public SubHaoNan2Module(SubHaoNan2Fragment rxFragment) {
        this.rxFragment = rxFragment;
    }

    @FragmentScope
    @Provides
    public SubHaoNan2Fragment provideHaoNan2Fragment() {
        return rxFragment;
    }

    @FragmentScope
    @Provides
    public SubHaoNan2Presenter provideHaoNan2Presenter(CommonRepository repository) {
        // The fragment fills both the view and the lifecycle argument.
        return new SubHaoNan2Presenter(repository, rxFragment, rxFragment);
    }

    @FragmentScope
    @Provides
    public SubHaoNan2Contract.View provideView(SubHaoNan2Fragment fragment) {
        return fragment;
    }
}
