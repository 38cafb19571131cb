/*
 * Dagger module that keeps the RelationFragment it was constructed with, hands it out as both
 * RelationFragment and RelationContract.View, and builds a RelationPresenter around it.
 */
package com.garrotro.lovechat.ui.index.mine.relation.inject;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.data.source.AppHaoNanRepository;
import com.garrotro.lovechat.ui.index.mine.relation.RelationContract;
import com.garrotro.lovechat.ui.index.mine.relation.RelationFragment;
import com.garrotro.lovechat.ui.index.mine.relation.RelationPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class RelationModule {

    private RelationFragment rxFragment;

    public RelationModule(RelationFragment rxFragment) {
        this.rxFragment = rxFragment;
    }


    @FragmentScope
    @Provides
    public RelationFragment provideRelationFragment() {
        return rxFragment;
    }


    @FragmentScope
    @Provides
    public RelationPresenter provideRelationPresenter(AppHaoNanRepository repository) {
        return new RelationPresenter(repository, rxFragment, rxFragment);
    }

    @FragmentScope
    @Provides
    public RelationContract.View provideView(RelationFragment fragment) {
        return fragment;
    }

}
