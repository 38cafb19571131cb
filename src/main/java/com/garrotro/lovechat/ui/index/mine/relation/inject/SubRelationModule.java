/*
 * Dagger module that keeps the SubRelationFragment it was constructed with, hands it out as both
 * SubRelationFragment and SubRelationContract.View, and builds a SubRelationPresenter from a
 * CommonRepository.
 */
package com.garrotro.lovechat.ui.index.mine.relation.inject;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.mine.relation.SubRelationContract;
import com.garrotro.lovechat.ui.index.mine.relation.SubRelationFragment;
import com.garrotro.lovechat.ui.index.mine.relation.SubRelationPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class SubRelationModule {

    private SubRelationFragment rxFragment;

    public SubRelationModule(SubRelationFragment rxFragment) {
        this.rxFragment = rxFragment;
    }


    @FragmentScope
    @Provides
    public SubRelationFragment provideSubRelationFragment() {
        return rxFragment;
    }


    @FragmentScope
    @Provides
    public SubRelationPresenter provideSubRelationPresenter(CommonRepository repository) {
        return new SubRelationPresenter(repository, rxFragment, rxFragment);
    }

    /**
     * The fragment arrives through provideSubRelationFragment, so the view binding and the
     * fragment binding are both the rxFragment this module holds.
     */
    @FragmentScope
    @Provides
    public SubRelationContract.View provideView(SubRelationFragment fragment) {
        return fragment;
    }

}
