/*
 * Generated Dagger component for the coin list screen. The builder collects a CoinListModule and
 * an AppComponent, and build checks that both are present. The constructor then runs initialize,
 * which chains a repository provider backed by AppComponent into the presenter factory and wraps
 * the result in DoubleCheck. inject reads that cached provider and writes the presenter into the
 * fragment's base field.
 */
package com.garrotro.lovechat.ui.index.common.coinlist.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.common.coinlist.CoinListFragment;
import com.garrotro.lovechat.ui.index.common.coinlist.CoinListPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the fragment's presenter from CoinListModule and the repository from AppComponent.
 */
public final class DaggerCoinListComponent implements CoinListComponent {
  /**
   * Its only reader is the presenter factory, and DoubleCheck runs that factory once, so the
   * repository is fetched once per component, when the presenter is first made.
   */
  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<CoinListPresenter> provideCoinListPresenterProvider;

  private DaggerCoinListComponent(CoinListModule coinListModuleParam, AppComponent appComponentParam) {

    initialize(coinListModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final CoinListModule coinListModuleParam, final AppComponent appComponentParam) {
    this.commonRepositoryProvider = new com_garrotro_lovechat_app_di_AppComponent_commonRepository(appComponentParam);
    // DoubleCheck caches the first presenter, so repeated injects on this component share it; each
    // new component built in ComponentInject gets a new one.
    this.provideCoinListPresenterProvider = DoubleCheck.provider(CoinListModule_ProvideCoinListPresenterFactory.create(coinListModuleParam, commonRepositoryProvider));
  }

  @Override
  public void inject(CoinListFragment fragment) {
    // The private helper does the injection, and its return value is dropped here.
    injectCoinListFragment(fragment);
  }

  private CoinListFragment injectCoinListFragment(CoinListFragment instance) {
    // Only mPresenter is injected here.
    BaseFragment_MembersInjector.injectMPresenter(instance, provideCoinListPresenterProvider.get());
    return instance;
  }

  /**
   * Adapts an AppComponent provision method to the Provider interface. Each get calls the method
   * again, and a null result throws NullPointerException with the given message.
   */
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

  /**
   * Each setter rejects null at once. If a setter is called twice, the last value wins.
   */
  public static final class Builder {
    private CoinListModule coinListModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder coinListModule(CoinListModule coinListModule) {
      this.coinListModule = Preconditions.checkNotNull(coinListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public CoinListComponent build() {
      // Both the module and appComponent must be set; a missing one makes build throw
      // IllegalStateException.
      Preconditions.checkBuilderRequirement(coinListModule, CoinListModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // The component keeps only the two values, not the builder, so setter calls made after build
      // do not affect it.
      return new DaggerCoinListComponent(coinListModule, appComponent);
    }
  }
}
