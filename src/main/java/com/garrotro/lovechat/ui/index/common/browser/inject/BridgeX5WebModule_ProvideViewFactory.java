/*
 * Factory for the contract view: on each get it pulls the fragment from its fragment provider and
 * passes it to the module's provideView, which returns that fragment typed as
 * BridgeX5WebContract.View.
 */
package com.garrotro.lovechat.ui.index.common.browser.inject;

import com.garrotro.lovechat.ui.index.common.browser.BridgeX5WebContract;
import com.garrotro.lovechat.ui.index.common.browser.BridgeX5WebFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BridgeX5WebModule_ProvideViewFactory implements Factory<BridgeX5WebContract.View> {
    private final BridgeX5WebModule module;
    private final Provider<BridgeX5WebFragment> fragmentProvider;

    public BridgeX5WebModule_ProvideViewFactory(BridgeX5WebModule module, Provider<BridgeX5WebFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public BridgeX5WebContract.View get() {
        // The fragment comes from the injected provider, not the module's own field, so the view
        // is whatever fragment that provider yields.
        return provideView(module, fragmentProvider.get());
    }

    public static BridgeX5WebModule_ProvideViewFactory create(BridgeX5WebModule module, Provider<BridgeX5WebFragment> fragmentProvider) {
        return new BridgeX5WebModule_ProvideViewFactory(module, fragmentProvider);
    }

    public static BridgeX5WebContract.View provideView(BridgeX5WebModule instance, BridgeX5WebFragment fragment) {
        // A null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
