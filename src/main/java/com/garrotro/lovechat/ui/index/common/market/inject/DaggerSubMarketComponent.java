/*
 * Wires a SubMarketFragment to its presenter along the same path as the market component. A
 * Builder takes a SubMarketModule and an AppComponent, and build() checks both before initialize
 * links the AppComponent repository to the module's presenter factory. The presenter is wrapped by
 * DoubleCheck, and inject stores it in the fragment through BaseFragment_MembersInjector.
 */
package com.garrotro.lovechat.ui.index.common.market.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.common.market.SubMarketFragment;
import com.garrotro.lovechat.ui.index.common.market.SubMarketPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSubMarketComponent implements SubMarketComponent {
  private Provider<CommonRepository> commonRepositoryProvider;

  /**
   * Holds a SubMarketPresenter despite the field name; after its first get() the same presenter is
   * returned for the life of this component.
   */
  private Provider<SubMarketPresenter> provideMarketPresenterProvider;

  private DaggerSubMarketComponent(
      SubMarketModule subMarketModule, AppComponent appComponent) {
    initialize(subMarketModule, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final SubMarketModule subMarketModule, final AppComponent appComponent) {
    this.commonRepositoryProvider =
        new com_garrotro_lovechat_app_d_AppComponent_commonRepository(appComponent);
    // Runs after the repository provider is set, because the factory captures that field's value
    // at this point.
    this.provideMarketPresenterProvider =
        DoubleCheck.provider(
            SubMarketModule_ProvideMarketPresenterFactory.create(
                subMarketModule, commonRepositoryProvider));
  }

  @Override
  public void inject(SubMarketFragment subMarketFragment) {
    injectSubMarketFragment(subMarketFragment);
  }

  /**
   * Every call on one component injects the same cached presenter; a new fragment needs a new
   * component and module to get its own.
   */
  private SubMarketFragment injectSubMarketFragment(SubMarketFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, provideMarketPresenterProvider.get());
    return instance;
  }

  private static class com_garrotro_lovechat_app_d_AppComponent_commonRepository
      implements Provider<CommonRepository> {
    private final AppComponent appComponent;

    com_garrotro_lovechat_app_d_AppComponent_commonRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonRepository get() {
      // A null repository from AppComponent raises NullPointerException with this message rather
      // than reaching the presenter.
      return Preconditions.checkNotNull(
          appComponent.commonRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private SubMarketModule subMarketModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder subMarketModule(SubMarketModule subMarketModule) {
      this.subMarketModule = Preconditions.checkNotNull(subMarketModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if either setter was skipped, so a component is never built
     * without its module and app component.
     */
    public SubMarketComponent build() {
      Preconditions.checkBuilderRequirement(subMarketModule, SubMarketModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSubMarketComponent(subMarketModule, appComponent);
    }
  }
}
