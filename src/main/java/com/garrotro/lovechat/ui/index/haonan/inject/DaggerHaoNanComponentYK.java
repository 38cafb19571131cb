/*
 * Builds the object graph for HaoNanFragmentYK. The Builder takes a HaoNanModuleYK and an
 * AppComponent, and build() refuses to proceed unless both are present. inject() fetches a
 * HaoNanPresenterYK from a memoized provider; the module builds it with a CommonRepository drawn
 * from the AppComponent. The required order is builder(), both setters, build(), then inject().
 */
package com.garrotro.lovechat.ui.index.haonan.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.haonan.HaoNanFragmentYK;
import com.garrotro.lovechat.ui.index.haonan.HaoNanPresenterYK;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHaoNanComponentYK implements HaoNanComponentYK {
  /**
   * Delegates to appComponent.commonRepository() on each get(), so no repository is fetched until
   * the presenter factory needs one.
   */
  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<HaoNanPresenterYK> provideHaoNanPresenterProvider;

  private DaggerHaoNanComponentYK(HaoNanModuleYK haoNanModuleYKParam, AppComponent appComponentParam) {

    initialize(haoNanModuleYKParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final HaoNanModuleYK haoNanModuleYKParam, final AppComponent appComponentParam) {
    this.commonRepositoryProvider = new CommonRepositoryProvider(appComponentParam);
    // DoubleCheck caches the first presenter the factory creates, so repeated inject() calls on
    // this component share one HaoNanPresenterYK. The repository provider used here is assigned on
    // the previous line.
    this.provideHaoNanPresenterProvider = DoubleCheck.provider(HaoNanModuleYK_ProvideHaoNanPresenterFactory.create(haoNanModuleYKParam, commonRepositoryProvider));
  }

  @Override
  public void inject(HaoNanFragmentYK HaoNanFragmentYK) {
    injectHaoNanFragmentYK(HaoNanFragmentYK);
  }

  private HaoNanFragmentYK injectHaoNanFragmentYK(HaoNanFragmentYK instance) {
    // The first call here creates the presenter; the base fragment injector then receives it.
    BaseFragment_MembersInjector.injectMPresenter(instance, provideHaoNanPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private HaoNanModuleYK haoNanModuleYK;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder haoNanModuleYK(HaoNanModuleYK haoNanModuleYK) {
      // Passing null throws NullPointerException here rather than later in build().
      this.haoNanModuleYK = Preconditions.checkNotNull(haoNanModuleYK);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public HaoNanComponentYK build() {
      // Throws IllegalStateException naming HaoNanModuleYK or AppComponent if that setter was
      // skipped.
      Preconditions.checkBuilderRequirement(haoNanModuleYK, HaoNanModuleYK.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerHaoNanComponentYK(haoNanModuleYK, appComponent);
    }
  }

  private static class CommonRepositoryProvider implements Provider<CommonRepository> {
    private final AppComponent appComponent;

    CommonRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonRepository get() {
      // Throws NullPointerException with this message if the app component returns null.
      return Preconditions.checkNotNull(appComponent.commonRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
