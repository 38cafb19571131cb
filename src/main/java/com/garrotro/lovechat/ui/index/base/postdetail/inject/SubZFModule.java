/*
 * Dagger module for one SubZFFragment. The fragment passed to the constructor is returned in three
 * ways: as itself, as SubZFContract.View, and as both the view and the lifecycle argument of a new
 * SubZFPresenter built with the repository from the graph. All three bindings carry FragmentScope,
 * so within one component each resolves to a single instance.
 */
package com.garrotro.lovechat.ui.index.base.postdetail.inject;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.base.postdetail.SubZFContract;
import com.garrotro.lovechat.ui.index.base.postdetail.SubZFFragment;
import com.garrotro.lovechat.ui.index.base.postdetail.SubZFPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class SubZFModule {
    /**
     * The fragment handed in serves as the fragment binding, the presenter's view and its
     * lifecycle owner.
     */
    private SubZFFragment rxFragment;

    public SubZFModule(SubZFFragment rxFragment) {
        this.rxFragment = rxFragment;
    }

    @FragmentScope
    @Provides
    public SubZFFragment provideSubZFFragment() {
        return rxFragment;
    }

    @FragmentScope
    @Provides
    public SubZFPresenter provideSubZFPresenter(CommonRepository repositoryManager) {
        return new SubZFPresenter(repositoryManager, rxFragment, rxFragment);
    }

    @FragmentScope
    @Provides
    public SubZFContract.View provideView(SubZFFragment rxFragment) {
        return rxFragment;
    }
}
