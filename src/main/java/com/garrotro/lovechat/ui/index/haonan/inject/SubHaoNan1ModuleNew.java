package com.garrotro.lovechat.ui.index.haonan.inject;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.haonan.SubHaoNan1ContractNew;
import com.garrotro.lovechat.ui.index.haonan.SubHaoNan1FragmentNew;
import com.garrotro.lovechat.ui.index.haonan.SubHaoNan1PresenterNew;

import dagger.Provides;

/**
 * Module of swipe matching: holds the fragment it was constructed with and hands it out as both
 * SubHaoNan1FragmentNew and SubHaoNan1ContractNew.View.
 */
@dagger.Module
public class SubHaoNan1ModuleNew {
    private SubHaoNan1FragmentNew rxFragment;

    public SubHaoNan1ModuleNew(SubHaoNan1FragmentNew rxFragment) {
        this.rxFragment = rxFragment;
    }

    @FragmentScope
    @Provides
    public SubHaoNan1FragmentNew provideHaoNan1Fragment() {
        return rxFragment;
    }

    @FragmentScope
    @Provides
    public SubHaoNan1PresenterNew provideHaoNan1Presenter(CommonRepository repository) {
        // The fragment fills both the view and the lifecycle argument.
        return new SubHaoNan1PresenterNew(repository, rxFragment, rxFragment);
    }

    @FragmentScope
    @Provides
    public SubHaoNan1ContractNew.View provideView(SubHaoNan1FragmentNew fragment) {
        return fragment;
    }
}
