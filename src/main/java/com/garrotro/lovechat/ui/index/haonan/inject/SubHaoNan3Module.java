package com.garrotro.lovechat.ui.index.haonan.inject;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.haonan.SubHaoNan3Contract;
import com.garrotro.lovechat.ui.index.haonan.SubHaoNan3Fragment;
import com.garrotro.lovechat.ui.index.haonan.SubHaoNan3Presenter;

import dagger.Provides;

/**
 * Module of multi-person quick match: holds the fragment it was constructed with and hands it out as both
 * SubHaoNan3Fragment and SubHaoNan3Contract.View.
 */
@dagger.Module
public class SubHaoNan3Module {
    private SubHaoNan3Fragment rxFragment;

    public SubHaoNan3Module(SubHaoNan3Fragment rxFragment) {
        this.rxFragment = rxFragment;
    }

    @FragmentScope
    @Provides
    public SubHaoNan3Fragment provideHaoNan3Fragment() {
        return rxFragment;
    }

    @FragmentScope
    @Provides
    public SubHaoNan3Presenter provideHaoNan3Presenter(CommonRepository repository) {
        // The fragment fills both the view and the lifecycle argument.
        return new SubHaoNan3Presenter(repository, rxFragment, rxFragment);
    }

    @FragmentScope
    @Provides
    public SubHaoNan3Contract.View provideView(SubHaoNan3Fragment fragment) {
        return fragment;
    }
}
