/*
 * Supplies the entrance fragment, its view contract and its presenter to the fragment-scoped
 * component, all derived from the fragment passed to the constructor.
 */
package com.garrotro.lovechat.ui.index.entrance.inject;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.entrance.EntranceContract;
import com.garrotro.lovechat.ui.index.entrance.EntranceFragment;
import com.garrotro.lovechat.ui.index.entrance.EntrancePresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class EntranceModule {
    private EntranceFragment rxFragment;

    public EntranceModule(EntranceFragment fragment) {
        this.rxFragment = fragment;
    }

    @FragmentScope
    @Provides
    public EntranceFragment provideFragment() {
        return rxFragment;
    }

    @FragmentScope
    @Provides
    public EntranceContract.View provideView(EntranceFragment fragment) {
        return fragment;
    }

    @FragmentScope
    @Provides
    public EntrancePresenter providePresenter(CommonRepository iModel) {
        // The fragment serves as both the presenter's view and its lifecycle host, while the
        // repository comes from the app component.
        return new EntrancePresenter(iModel, rxFragment, rxFragment);
    }
}
