/*
 * Supplies the fragment-scoped bindings for the sub-discover screen: the fragment itself, its
 * contract view, and a SubDiscover1Presenter built from the app's CommonRepository. Each binding
 * is backed by the single fragment given to the constructor, so one module instance serves exactly
 * one fragment.
 */
package com.garrotro.lovechat.ui.index.discover.inject;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.discover.SubDiscover1Contract;
import com.garrotro.lovechat.ui.index.discover.SubDiscover1Fragment;
import com.garrotro.lovechat.ui.index.discover.SubDiscover1Presenter;

import dagger.Module;
import dagger.Provides;

@Module
public class SubDiscover1Module {
    /**
     * The fragment handed in serves as the fragment binding, the presenter's view and its
     * lifecycle owner.
     */
    private SubDiscover1Fragment rxFragment;

    public SubDiscover1Module(SubDiscover1Fragment rxFragment) {
        this.rxFragment = rxFragment;
    }

    @FragmentScope
    @Provides
    public SubDiscover1Fragment provideHaoNan2Fragment() {
        return rxFragment;
    }

    @FragmentScope
    @Provides
    public SubDiscover1Presenter provideHaoNan2Presenter(CommonRepository repositoryManager) {
        return new SubDiscover1Presenter(repositoryManager, rxFragment, rxFragment);
    }

    @FragmentScope
    @Provides
    public SubDiscover1Contract.View provideView(SubDiscover1Fragment rxFragment) {
        return rxFragment;
    }
}
