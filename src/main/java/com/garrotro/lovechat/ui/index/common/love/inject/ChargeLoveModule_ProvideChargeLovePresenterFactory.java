/*
 * Factory for ChargeLovePresenter. Each get() pulls a CommonRepository from its provider and hands
 * it to the module, so used on its own it builds a new presenter on every call.
 * DaggerChargeLoveComponent wraps it in DoubleCheck to keep a single presenter per component.
 */
package com.garrotro.lovechat.ui.index.common.love.inject;

import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.common.love.ChargeLovePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChargeLoveModule_ProvideChargeLovePresenterFactory implements Factory<ChargeLovePresenter> {
    private final ChargeLoveModule module;

    private final Provider<CommonRepository> iModelProvider;

    public ChargeLoveModule_ProvideChargeLovePresenterFactory(ChargeLoveModule module,
            Provider<CommonRepository> iModelProvider) {
        this.module = module;
        this.iModelProvider = iModelProvider;
    }

    @Override
    public ChargeLovePresenter get() {
        // The repository provider is consulted only here, so constructing the factory asks nothing
        // of the app graph until the first get().
        return provideChargeLovePresenter(module, iModelProvider.get());
    }

    public static ChargeLoveModule_ProvideChargeLovePresenterFactory create(ChargeLoveModule module,
                                                                            Provider<CommonRepository> iModelProvider) {
        return new ChargeLoveModule_ProvideChargeLovePresenterFactory(module, iModelProvider);
    }

    /**
     * Static path for callers that already hold a repository. A null result from the module raises
     * NullPointerException with the message below.
     */
    public static ChargeLovePresenter provideChargeLovePresenter(ChargeLoveModule instance, CommonRepository iModel) {
        return Preconditions.checkNotNull(
                instance.provideChargeLovePresenter(iModel), "Cannot return null from a non-@Nullable @Provides method");
    }
}
