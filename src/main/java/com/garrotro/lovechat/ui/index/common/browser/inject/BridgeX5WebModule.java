/*
 * Dagger module that holds one fragment instance given to its constructor and offers it as the
 * fragment, as the contract view, and as both view and fragment of a new presenter.
 */
package com.garrotro.lovechat.ui.index.common.browser.inject;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.common.browser.BridgeX5WebContract;
import com.garrotro.lovechat.ui.index.common.browser.BridgeX5WebFragment;
import com.garrotro.lovechat.ui.index.common.browser.BridgeX5WebPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class BridgeX5WebModule {
    private BridgeX5WebFragment rxFragment;

    public BridgeX5WebModule(BridgeX5WebFragment rxFragment) {
        this.rxFragment = rxFragment;
    }

    @FragmentScope
    @Provides
    public BridgeX5WebFragment provideBridgeX5WebFragment() {
        return rxFragment;
    }

    @FragmentScope
    @Provides
    public BridgeX5WebPresenter provideBridgeX5WebPresenter(CommonRepository commonRepository) {
        // The same fragment is passed as view and as fragment, so the fragment must implement
        // BridgeX5WebContract.View; the repository comes from the app component.
        return new BridgeX5WebPresenter(commonRepository, rxFragment, rxFragment);
    }

    @FragmentScope
    @Provides
    public BridgeX5WebContract.View provideView(BridgeX5WebFragment rxFragment) {
        return rxFragment;
    }
}
