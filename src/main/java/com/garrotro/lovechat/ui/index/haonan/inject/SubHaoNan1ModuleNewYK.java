package com.garrotro.lovechat.ui.index.haonan.inject;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.haonan.SubHaoNan1ContractNewYK;
import com.garrotro.lovechat.ui.index.haonan.SubHaoNan1FragmentNewYK;
import com.garrotro.lovechat.ui.index.haonan.SubHaoNan1PresenterNewYK;

import dagger.Provides;

/**
 * Module of guest swipe matching: holds the fragment it was constructed with and hands it out as both
 * SubHaoNan1FragmentNewYK and SubHaoNan1ContractNewYK.View.
 */
@dagger.Module
public class SubHaoNan1ModuleNewYK {
    private SubHaoNan1FragmentNewYK rxFragment;

    public SubHaoNan1ModuleNewYK(SubHaoNan1FragmentNewYK rxFragment) {
        this.rxFragment = rxFragment;
    }

    @FragmentScope
    @Provides
    public SubHaoNan1FragmentNewYK provideHaoNan1Fragment() {
        return rxFragment;
    }

    @FragmentScope
    @Provides
    public SubHaoNan1PresenterNewYK provideHaoNan1Presenter(CommonRepository repository) {
        // The fragment fills both the view and the lifecycle argument.
        return new SubHaoNan1PresenterNewYK(repository, rxFragment, rxFragment);
    }

    @FragmentScope
    @Provides
    public SubHaoNan1ContractNewYK.View provideView(SubHaoNan1FragmentNewYK fragment) {
        return fragment;
    }
}
