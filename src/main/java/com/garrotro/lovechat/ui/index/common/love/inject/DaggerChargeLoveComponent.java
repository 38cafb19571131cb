/*
 * Dagger component implementation that wires the charge-love screen. The Builder collects a
 * ChargeLoveModule and an AppComponent, and the constructor turns them into providers. inject()
 * then writes a presenter into the fragment's mPresenter field through
 * BaseFragment_MembersInjector. The repository reaches the presenter through a small adapter over
 * AppComponent. The presenter provider is wrapped in DoubleCheck, so one component instance
 * creates at most one presenter however often inject() runs.
 */
package com.garrotro.lovechat.ui.index.common.love.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.common.love.ChargeLoveFragment;
import com.garrotro.lovechat.ui.index.common.love.ChargeLovePresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChargeLoveComponent implements ChargeLoveComponent {
    private Provider<CommonRepository> commonRepositoryProvider;

    private Provider<ChargeLovePresenter> provideChargeLovePresenterProvider;


    private DaggerChargeLoveComponent(ChargeLoveModule chargeLoveModuleParam, AppComponent appComponentParam) {

        initialize(chargeLoveModuleParam, appComponentParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final ChargeLoveModule chargeLoveModuleParam, final AppComponent appComponentParam) {
        // The adapter calls appComponent.commonRepository() on each get() and keeps nothing
        // itself.
        this.commonRepositoryProvider = new com_garrotro_lovechat_app_d_AppComponent_commonRepository(appComponentParam);
        // DoubleCheck memoizes the first presenter, so later get() calls return that same object,
        // matching the module's fragment scope.
        this.provideChargeLovePresenterProvider = DoubleCheck.provider(
                ChargeLoveModule_ProvideChargeLovePresenterFactory.create(chargeLoveModuleParam, commonRepositoryProvider));
    }


    @Override
    public void inject(ChargeLoveFragment fragment) {
        injectChargeLoveFragment(fragment);
    }

    private ChargeLoveFragment injectChargeLoveFragment(ChargeLoveFragment instance) {
        // Only the presenter field is set. The first call here is also when the repository is
        // first requested and the presenter is first built.
        BaseFragment_MembersInjector.injectMPresenter(instance, provideChargeLovePresenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private ChargeLoveModule chargeLoveModule;

        private AppComponent appComponent;

        private Builder() {}

        public Builder chargeLoveModule(ChargeLoveModule chargeLoveModule) {
            // Null is rejected at once with NullPointerException, not deferred to build().
            this.chargeLoveModule = Preconditions.checkNotNull(chargeLoveModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public ChargeLoveComponent build() {
            // If either setter was never called, build() throws IllegalStateException naming the
            // missing class, so both setters must be called first.
            Preconditions.checkBuilderRequirement(chargeLoveModule, ChargeLoveModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerChargeLoveComponent(chargeLoveModule, appComponent);
        }
    }


    private static class com_garrotro_lovechat_app_d_AppComponent_commonRepository
            implements Provider<CommonRepository> {
        private final AppComponent appComponent;

        com_garrotro_lovechat_app_d_AppComponent_commonRepository(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public CommonRepository get() {
            // Throws NullPointerException with this message if the app component yields no
            // repository.
            return Preconditions.checkNotNull(
                    appComponent.commonRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
