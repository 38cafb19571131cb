/*
 * Builds the object graph for HaoNanFragmentSky by pairing a HaoNanModuleSky with an AppComponent
 * through the Builder. build() rejects a builder missing either part. inject() asks a cached
 * provider for a HaoNanPresenterSky, which the module creates from a CommonRepository read off the
 * AppComponent. Call builder(), set both dependencies, call build(), then inject() the fragment.
 */
package com.garrotro.lovechat.ui.index.haonan.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.haonan.HaoNanFragmentSky;
import com.garrotro.lovechat.ui.index.haonan.HaoNanPresenterSky;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHaoNanComponentSky implements HaoNanComponentSky {
  /**
   * A wrapper that delegates each get() to the app component, so the repository is looked up only
   * when the presenter factory asks for it.
   */
  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<HaoNanPresenterSky> provideHaoNanPresenterSkyProvider;

  private DaggerHaoNanComponentSky(HaoNanModuleSky haoNanModuleSkyParam, AppComponent appComponentParam) {

    initialize(haoNanModuleSkyParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final HaoNanModuleSky haoNanModuleSkyParam, final AppComponent appComponentParam) {
    this.commonRepositoryProvider = new CommonRepositoryProvider(appComponentParam);
    // Wrapped in DoubleCheck, so one presenter is created on the first get() and reused for every
    // later inject() on this component. It must come after the repository provider, which the
    // factory receives as an argument.
    this.provideHaoNanPresenterSkyProvider = DoubleCheck.provider(HaoNanModuleSky_ProvideHaoNanPresenterSkyFactory.create(haoNanModuleSkyParam, commonRepositoryProvider));
  }

  @Override
  public void inject(HaoNanFragmentSky HaoNanFragmentSky) {
    injectHaoNanFragmentSky(HaoNanFragmentSky);
  }

  private HaoNanFragmentSky injectHaoNanFragmentSky(HaoNanFragmentSky instance) {
    // Pulls the scoped presenter, which is built on the first call, and hands it to the base
    // fragment injector.
    BaseFragment_MembersInjector.injectMPresenter(instance, provideHaoNanPresenterSkyProvider.get());
    return instance;
  }

  public static final class Builder {
    private HaoNanModuleSky haoNanModuleSky;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder haoNanModuleSky(HaoNanModuleSky haoNanModuleSky) {
      // Rejects null immediately with NullPointerException, so a missing module can only mean this
      // setter was not called.
      this.haoNanModuleSky = Preconditions.checkNotNull(haoNanModuleSky);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public HaoNanComponentSky build() {
      // Fails with IllegalStateException if haoNanModuleSky or appComponent was never set.
      Preconditions.checkBuilderRequirement(haoNanModuleSky, HaoNanModuleSky.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerHaoNanComponentSky(haoNanModuleSky, appComponent);
    }
  }

  private static class CommonRepositoryProvider implements Provider<CommonRepository> {
    private final AppComponent appComponent;

    CommonRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonRepository get() {
      // A null repository from the app component raises NullPointerException with this message.
      return Preconditions.checkNotNull(appComponent.commonRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
