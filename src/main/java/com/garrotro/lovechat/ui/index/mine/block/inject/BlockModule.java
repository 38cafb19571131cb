/*
 * Supplies the block screen's objects from the one fragment the module holds: the fragment itself,
 * the same fragment as BlockContract.View, and a BlockPresenter built from it and the repository.
 */
package com.garrotro.lovechat.ui.index.mine.block.inject;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.mine.block.BlockContract;
import com.garrotro.lovechat.ui.index.mine.block.BlockFragment;
import com.garrotro.lovechat.ui.index.mine.block.BlockPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class BlockModule {

    private BlockFragment rxFragment;

    public BlockModule(BlockFragment rxFragment) {
        this.rxFragment = rxFragment;
    }


    @FragmentScope
    @Provides
    public BlockFragment provideBlockFragment() {
        return rxFragment;
    }


    @FragmentScope
    @Provides
    public BlockPresenter provideBlockPresenter(CommonRepository repository) {
        // The same fragment serves as both view and lifecycle owner, so the presenter's callbacks
        // and its bindToLifecycle calls use one object.
        return new BlockPresenter(repository, rxFragment, rxFragment);
    }

    @FragmentScope
    @Provides
    public BlockContract.View provideView(BlockFragment fragment) {
        return fragment;
    }

}
