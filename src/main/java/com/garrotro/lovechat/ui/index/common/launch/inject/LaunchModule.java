/*
 * Supplies the launch screen's bindings from the one fragment passed in, which serves as the
 * fragment, the view and the lifecycle source.
 */
package com.garrotro.lovechat.ui.index.common.launch.inject;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.common.launch.LaunchContract;
import com.garrotro.lovechat.ui.index.common.launch.LaunchFragment;
import com.garrotro.lovechat.ui.index.common.launch.LaunchPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class LaunchModule {

    private LaunchFragment mView;

    public LaunchModule(LaunchFragment view) {
        this.mView = view;
    }

    @FragmentScope
    @Provides
    public LaunchFragment provideLaunchFragment() {
        return mView;
    }

    @FragmentScope
    @Provides
    public LaunchPresenter provideLaunchPresenter(CommonRepository model) {
        // The same fragment is passed twice: once as LaunchContract.View for callbacks, and once
        // as the LaunchFragment whose lifecycle and activity the presenter uses.
        return new LaunchPresenter(model, mView, mView);
    }

    @FragmentScope
    @Provides
    public LaunchContract.View provideView(LaunchFragment fragment) {
        return fragment;
    }

}
