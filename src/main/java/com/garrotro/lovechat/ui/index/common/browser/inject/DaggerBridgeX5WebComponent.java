/*
 * Wires the bridge web fragment: Builder requires both a module and the app component, after which
 * initialize creates the providers once. Each inject call sets the fragment's presenter and file
 * service. The presenter provider is cached, so every fragment injected through one component
 * instance receives the same presenter, while the repository and file service are fetched from the
 * app component on demand.
 */
package com.garrotro.lovechat.ui.index.common.browser.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.common.browser.BridgeX5WebFragment;
import com.garrotro.lovechat.ui.index.common.browser.BridgeX5WebFragment_MembersInjector;
import com.garrotro.lovechat.ui.index.common.browser.BridgeX5WebPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBridgeX5WebComponent implements BridgeX5WebComponent {
    /**
     * Reads CommonRepository from the app component each time it is asked; nothing is cached at
     * this level.
     */
    private Provider<CommonRepository> commonRepositoryProvider;
    private Provider<BridgeX5WebPresenter> provideBridgeX5WebPresenterProvider;
    private final AppComponent appComponent;

    private DaggerBridgeX5WebComponent(BridgeX5WebModule bridgeX5WebModule, AppComponent appComponent) {
        this.appComponent = appComponent;
        initialize(bridgeX5WebModule, appComponent);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final BridgeX5WebModule bridgeX5WebModule, final AppComponent appComponent) {
        this.commonRepositoryProvider = new com_garrotro_lovechat_app_di_AppComponent_commonRepository(appComponent);
        // DoubleCheck lets the presenter factory run at most once per component instance, so
        // repeated inject calls reuse the first presenter.
        this.provideBridgeX5WebPresenterProvider = DoubleCheck.provider(BridgeX5WebModule_ProvideBridgeX5WebPresenterFactory.create(bridgeX5WebModule, commonRepositoryProvider));
    }

    @Override
    public void inject(BridgeX5WebFragment rxFragment) {
        injectBridgeX5WebFragment(rxFragment);
    }

    private BridgeX5WebFragment injectBridgeX5WebFragment(BridgeX5WebFragment rxFragment) {
        // The presenter is set through the base fragment injector before the file service; a null
        // file service from the app component fails with a NullPointerException.
        BaseFragment_MembersInjector.injectMPresenter(rxFragment, provideBridgeX5WebPresenterProvider.get());
        BridgeX5WebFragment_MembersInjector.injectFileService(rxFragment, Preconditions.checkNotNull(appComponent.fileService(), "Cannot return null from a non-@Nullable component method"));
        return rxFragment;
    }

    public static final class Builder {
        private BridgeX5WebModule bridgeX5WebModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder bridgeX5WebModule(BridgeX5WebModule bridgeX5WebModule) {
            this.bridgeX5WebModule = Preconditions.checkNotNull(bridgeX5WebModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public BridgeX5WebComponent build() {
            // build throws IllegalStateException if the module or the app component was never set;
            // the setters already reject null.
            Preconditions.checkBuilderRequirement(bridgeX5WebModule, BridgeX5WebModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerBridgeX5WebComponent(bridgeX5WebModule, appComponent);
        }
    }

    private static class com_garrotro_lovechat_app_di_AppComponent_commonRepository implements Provider<CommonRepository> {
        private final AppComponent appComponent;

        com_garrotro_lovechat_app_di_AppComponent_commonRepository(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public CommonRepository get() {
            return Preconditions.checkNotNull(appComponent.commonRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
