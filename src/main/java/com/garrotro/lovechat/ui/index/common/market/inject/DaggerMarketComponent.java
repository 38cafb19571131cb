/*
 * Wires a MarketFragment to its presenter. The Builder collects a MarketModule and an
 * AppComponent, build() checks that both are set, and the constructor runs initialize once to
 * assemble a provider chain. In that chain the repository comes from
 * AppComponent.commonRepository() and feeds the module's presenter factory, whose result is
 * wrapped by DoubleCheck. inject then hands that presenter to the fragment through
 * BaseFragment_MembersInjector.
 */
package com.garrotro.lovechat.ui.index.common.market.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.common.market.MarketFragment;
import com.garrotro.lovechat.ui.index.common.market.MarketPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerMarketComponent implements MarketComponent {
    /**
     * Asks AppComponent for the repository on every get(); it keeps no cached copy of its own.
     */
    private Provider<CommonRepository> commonRepositoryProvider;

    /**
     * Scoped provider: the first get() builds the presenter and every later get() on this
     * component returns that same instance.
     */
    private Provider<MarketPresenter> provideMarketPresenterProvider;

    private DaggerMarketComponent(
            MarketModule marketModule, AppComponent appComponent) {
        initialize(marketModule, appComponent);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(
            final MarketModule marketModule, final AppComponent appComponent) {
        this.commonRepositoryProvider =
                new com_garrotro_lovechat_app_d_AppComponent_commonRepository(appComponent);
        // The repository provider must be assigned before this step, because the factory captures
        // the field's current value; reversing the order would pass the factory a null provider.
        this.provideMarketPresenterProvider =
                DoubleCheck.provider(
                        MarketModule_ProvideMarketPresenterFactory.create(
                                marketModule, commonRepositoryProvider));
    }

    @Override
    public void inject(MarketFragment marketFragment) {
        injectMarketFragment(marketFragment);
    }

    /**
     * Sets the fragment's presenter field. Injecting twice through one component gives the same
     * presenter both times, while a new component built from a new module makes a new presenter.
     */
    private MarketFragment injectMarketFragment(MarketFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, provideMarketPresenterProvider.get());
        return instance;
    }

    private static class com_garrotro_lovechat_app_d_AppComponent_commonRepository implements javax.inject.Provider<com.garrotro.lovechat.data.source.CommonRepository> {
        private final com.garrotro.lovechat.app.d.AppComponent appComponent;

        com_garrotro_lovechat_app_d_AppComponent_commonRepository(com.garrotro.lovechat.app.d.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.garrotro.lovechat.data.source.CommonRepository get() {
            // Throws NullPointerException with this message if AppComponent yields null, so the
            // presenter never receives a null repository.
            return Preconditions.checkNotNull(
                    appComponent.commonRepository(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class Builder {
        private MarketModule marketModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder marketModule(MarketModule marketModule) {
            // A null module is rejected here, at the setter, instead of surfacing later in
            // build().
            this.marketModule = Preconditions.checkNotNull(marketModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Both setters must be called first: a missing module or app component makes
         * checkBuilderRequirement throw IllegalStateException before any provider is wired.
         */
        public MarketComponent build() {
            Preconditions.checkBuilderRequirement(marketModule, MarketModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerMarketComponent(marketModule, appComponent);
        }
    }
}
