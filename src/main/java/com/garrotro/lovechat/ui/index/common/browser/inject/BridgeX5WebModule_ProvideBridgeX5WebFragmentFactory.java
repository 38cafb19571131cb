/*
 * Factory that hands out the fragment held by a BridgeX5WebModule, with a create method for
 * building factory instances and a static helper that calls the module directly.
 */
package com.garrotro.lovechat.ui.index.common.browser.inject;

import com.garrotro.lovechat.ui.index.common.browser.BridgeX5WebFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BridgeX5WebModule_ProvideBridgeX5WebFragmentFactory implements Factory<BridgeX5WebFragment> {
    private final BridgeX5WebModule module;

    public BridgeX5WebModule_ProvideBridgeX5WebFragmentFactory(BridgeX5WebModule module) {
        this.module = module;
    }

    @Override
    public BridgeX5WebFragment get() {
        return provideBridgeX5WebFragment(module);
    }

    public static BridgeX5WebModule_ProvideBridgeX5WebFragmentFactory create(BridgeX5WebModule module) {
        return new BridgeX5WebModule_ProvideBridgeX5WebFragmentFactory(module);
    }

    public static BridgeX5WebFragment provideBridgeX5WebFragment(BridgeX5WebModule instance) {
        // A null fragment, such as one from a module built with null, stops here with a
        // NullPointerException carrying this message instead of being injected.
        return Preconditions.checkNotNull(instance.provideBridgeX5WebFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
