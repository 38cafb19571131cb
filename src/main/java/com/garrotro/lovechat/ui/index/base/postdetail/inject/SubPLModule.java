/*
 * Supplies SubPLFragment, its presenter and its contract view from the fragment passed in; the
 * presenter also receives the CommonRepository that the graph provides.
 */
package com.garrotro.lovechat.ui.index.base.postdetail.inject;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.base.postdetail.SubPLContract;
import com.garrotro.lovechat.ui.index.base.postdetail.SubPLFragment;
import com.garrotro.lovechat.ui.index.base.postdetail.SubPLPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class SubPLModule {
    /**
     * The fragment handed in serves as the fragment binding, the presenter's view and its
     * lifecycle owner.
     */
    private SubPLFragment rxFragment;

    public SubPLModule(SubPLFragment rxFragment) {
        // Null is not checked here; it surfaces later as a NullPointerException from the generated
        // factories.
        this.rxFragment = rxFragment;
    }

    @FragmentScope
    @Provides
    public SubPLFragment provideSubPLFragment() {
        return rxFragment;
    }

    @FragmentScope
    @Provides
    public SubPLPresenter provideSubPLPresenter(CommonRepository repositoryManager) {
        return new SubPLPresenter(repositoryManager, rxFragment, rxFragment);
    }

    @FragmentScope
    @Provides
    public SubPLContract.View provideView(SubPLFragment rxFragment) {
        // Returns the parameter, which the graph supplies from provideSubPLFragment, so it is the
        // same object as the field.
        return rxFragment;
    }
}
