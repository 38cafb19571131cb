/*
 * Dagger module that keeps the MineFragment it was constructed with, hands it out as both
 * MineFragment and MineContract.View, and builds a MinePresenter around it from the component's
 * CommonRepository.
 */
package com.garrotro.lovechat.ui.index.mine.inject;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.mine.MineContract;
import com.garrotro.lovechat.ui.index.mine.MineFragment;
import com.garrotro.lovechat.ui.index.mine.MinePresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class MineModule {

    private MineFragment rxFragment;

    public MineModule(MineFragment rxFragment) {
        this.rxFragment = rxFragment;
    }


    @FragmentScope
    @Provides
    public MineFragment provideMineFragment() {
        return rxFragment;
    }


    @FragmentScope
    @Provides
    public MinePresenter provideMinePresenter(CommonRepository repository) {
        // The one fragment fills two constructor arguments, so the presenter talks to the very
        // object this module was given.
        return new MinePresenter(repository, rxFragment, rxFragment);
    }

    @FragmentScope
    @Provides
    public MineContract.View provideView(MineFragment fragment) {
        return fragment;
    }

}
