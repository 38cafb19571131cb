/*
 * Builds the friend picker's bindings from the one fragment passed to the constructor: the
 * fragment itself, its view contract, and a presenter on the repository the component supplies.
 * Each provider is @FragmentScope, so within one component each binding is created at most once.
 */
package com.garrotro.lovechat.ui.index.mine.selectedfriend.inject;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.mine.selectedfriend.SelectedFriendContract;
import com.garrotro.lovechat.ui.index.mine.selectedfriend.SelectedFriendFragment;
import com.garrotro.lovechat.ui.index.mine.selectedfriend.SelectedFriendPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class SelectedFriendModule {
    /**
     * The fragment handed in serves as the fragment binding, the presenter's view and its
     * lifecycle owner.
     */
    private SelectedFriendFragment rxFragment;

    public SelectedFriendModule(SelectedFriendFragment rxFragment) {
        this.rxFragment = rxFragment;
    }

    @FragmentScope
    @Provides
    public SelectedFriendFragment provideSelectedFriendFragment() {
        return rxFragment;
    }

    @FragmentScope
    @Provides
    public SelectedFriendPresenter provideSelectedFriendPresenter(CommonRepository repositoryManager) {
        // Uses the module's field, not the fragment binding, for both the view and the lifecycle
        // fragment; the two are the same object.
        return new SelectedFriendPresenter(repositoryManager, rxFragment, rxFragment);
    }

    @FragmentScope
    @Provides
    public SelectedFriendContract.View provideView(SelectedFriendFragment rxFragment) {
        return rxFragment;
    }
}
