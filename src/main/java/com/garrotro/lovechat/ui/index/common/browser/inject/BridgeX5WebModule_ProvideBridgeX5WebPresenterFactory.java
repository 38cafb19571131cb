/*
 * Factory that builds the presenter: on each get it asks the repository provider for a
 * CommonRepository and passes it to the module's provider method, while the static helper lets
 * callers skip the factory object.
 */
package com.garrotro.lovechat.ui.index.common.browser.inject;

import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.common.browser.BridgeX5WebPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BridgeX5WebModule_ProvideBridgeX5WebPresenterFactory implements Factory<BridgeX5WebPresenter> {
    private final BridgeX5WebModule module;
    private final Provider<CommonRepository> repositoryProvider;

    public BridgeX5WebModule_ProvideBridgeX5WebPresenterFactory(BridgeX5WebModule module, Provider<CommonRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public BridgeX5WebPresenter get() {
        // Every call builds a new presenter; the one-per-component behaviour comes only from the
        // caching wrapper the component puts around this factory.
        return provideBridgeX5WebPresenter(module, repositoryProvider.get());
    }

    public static BridgeX5WebModule_ProvideBridgeX5WebPresenterFactory create(BridgeX5WebModule module, Provider<CommonRepository> repositoryProvider) {
        return new BridgeX5WebModule_ProvideBridgeX5WebPresenterFactory(module, repositoryProvider);
    }

    public static BridgeX5WebPresenter provideBridgeX5WebPresenter(BridgeX5WebModule instance, CommonRepository commonRepository) {
        // A null presenter is rejected with a NullPointerException.
        return Preconditions.checkNotNull(instance.provideBridgeX5WebPresenter(commonRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
