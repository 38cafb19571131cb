/*
 * Puts one SubDiscover2Fragment instance into the fragment-scoped graph. The fragment given to the
 * constructor is provided as itself and as the contract View, and it is handed to the presenter
 * together with the CommonRepository from the parent graph.
 */
package com.garrotro.lovechat.ui.index.discover.inject;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.discover.SubDiscover2Contract;
import com.garrotro.lovechat.ui.index.discover.SubDiscover2Fragment;
import com.garrotro.lovechat.ui.index.discover.SubDiscover2Presenter;

import dagger.Module;
import dagger.Provides;

@Module
public class SubDiscover2Module {

    private SubDiscover2Fragment rxFragment;

    public SubDiscover2Module(SubDiscover2Fragment rxFragment) {
        this.rxFragment = rxFragment;
    }

    @FragmentScope
    @Provides
    public SubDiscover2Fragment provideHaoNan2Fragment() {
        return rxFragment;
    }

    @FragmentScope
    @Provides
    public SubDiscover2Presenter provideHaoNan2Presenter(CommonRepository iModel) {
        // The stored field is passed for both fragment arguments, so the presenter always gets the
        // instance this module was built with.
        return new SubDiscover2Presenter(iModel, rxFragment, rxFragment);
    }

    @FragmentScope
    @Provides
    public SubDiscover2Contract.View provideView(SubDiscover2Fragment fragment) {
        return fragment;
    }
}
