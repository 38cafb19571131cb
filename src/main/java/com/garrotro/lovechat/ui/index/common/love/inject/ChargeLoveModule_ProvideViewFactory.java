/*
 * Factory that exposes the fragment as ChargeLoveContract.View. It takes the instance from a
 * fragment provider and passes it through the module's provideView, which returns it unchanged.
 * The result is null-checked like the other provider methods.
 */
package com.garrotro.lovechat.ui.index.common.love.inject;

import com.garrotro.lovechat.ui.index.common.love.ChargeLoveContract;
import com.garrotro.lovechat.ui.index.common.love.ChargeLoveFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChargeLoveModule_ProvideViewFactory implements Factory<ChargeLoveContract.View> {
    private final ChargeLoveModule module;

    private final Provider<ChargeLoveFragment> loginFragmentProvider;

    public ChargeLoveModule_ProvideViewFactory(ChargeLoveModule module,
                                                  Provider<ChargeLoveFragment> loginFragmentProvider) {
        this.module = module;
        this.loginFragmentProvider = loginFragmentProvider;
    }

    @Override
    public ChargeLoveContract.View get() {
        // The fragment comes from the injected provider, not from the module's own field, so
        // whatever binding backs that provider decides which fragment is returned.
        return provideView(module, loginFragmentProvider.get());
    }

    public static ChargeLoveModule_ProvideViewFactory create(ChargeLoveModule module,
                                                                Provider<ChargeLoveFragment> loginFragmentProvider) {
        return new ChargeLoveModule_ProvideViewFactory(module, loginFragmentProvider);
    }

    /**
     * Throws NullPointerException with this message if the module hands back null, for example
     * when the supplied fragment was null.
     */
    public static ChargeLoveContract.View provideView(ChargeLoveModule instance,
                                                         ChargeLoveFragment loginFragment) {
        return Preconditions.checkNotNull(
                instance.provideView(loginFragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
