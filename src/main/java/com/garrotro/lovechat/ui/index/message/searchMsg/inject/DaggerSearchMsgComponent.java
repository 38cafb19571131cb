/*
 * Wires the search-message fragment to its presenter. The builder collects a SearchMsgModule and
 * an AppComponent, initialize turns them into providers, and inject hands the presenter to the
 * fragment. The repository is fetched from AppComponent on each request. The presenter provider is
 * wrapped in DoubleCheck, so one component instance hands out a single presenter however often
 * inject runs. Both dependencies must be given to the builder before build.
 */
package com.garrotro.lovechat.ui.index.message.searchMsg.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.message.searchMsg.SearchMsgFragment;
import com.garrotro.lovechat.ui.index.message.searchMsg.SearchMsgPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public  final class DaggerSearchMsgComponent implements SearchMsgComponent {
    private Provider<CommonRepository> commonRepositoryProvider;

    private Provider<SearchMsgPresenter> provideSearchMsgPresenterProvider;

    private DaggerSearchMsgComponent(
            SearchMsgModule searchMsgModule,
            AppComponent appComponent) {

        initialize(searchMsgModule, appComponent);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(
            final SearchMsgModule searchMsgModule, final AppComponent appComponent) {

        // Each get() asks AppComponent again; nothing is cached at this level.
        this.commonRepositoryProvider =
                new CommonRepositoryProvider(appComponent);

        // DoubleCheck memoizes the factory: the first get() builds the presenter, and later calls
        // return that same object, which matches the fragment scope.
        this.provideSearchMsgPresenterProvider =
                DoubleCheck.provider(
                        SearchMsgModule_ProvideSearchMsgPresenterFactory.create(
                                searchMsgModule, commonRepositoryProvider));
    }

    @Override
    public void inject(SearchMsgFragment fragment) {
        injectSearchMsgFragment(fragment);
    }

    /**
     * Sets the presenter through BaseFragment_MembersInjector and returns the same fragment;
     * inject ignores the return value.
     */
    private SearchMsgFragment injectSearchMsgFragment(SearchMsgFragment instance) {

        BaseFragment_MembersInjector.injectMPresenter(
                instance, provideSearchMsgPresenterProvider.get());
        return instance;
    }

    private static class CommonRepositoryProvider implements Provider<CommonRepository> {
        private final AppComponent appComponent;

        CommonRepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public CommonRepository get() {
            // A null repository from AppComponent fails here with a NullPointerException instead
            // of reaching the presenter.
            return Preconditions.checkNotNull(
                    appComponent.commonRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class Builder {
        private SearchMsgModule searchMsgModule;

        private AppComponent appComponent;

        private Builder() {}

        public Builder searchMsgModule(SearchMsgModule searchMsgModule) {
            this.searchMsgModule = Preconditions.checkNotNull(searchMsgModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Throws IllegalStateException naming the missing type if either setter was never called;
         * the setters themselves reject null with a NullPointerException.
         */
        public SearchMsgComponent build() {
            Preconditions.checkBuilderRequirement(searchMsgModule, SearchMsgModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerSearchMsgComponent(searchMsgModule, appComponent);
        }
    }
}
