/*
 * Builds the object graph for HaoNanFragment. A Builder collects a HaoNanModule and an
 * AppComponent, and build() checks that both were supplied before constructing the component.
 * inject() then gives the fragment a presenter made by the module, which is fed a CommonRepository
 * taken from the AppComponent when needed. Callers must call builder(), both setters, build() and
 * then inject(); skipping a setter makes build() throw.
 */
package com.garrotro.lovechat.ui.index.haonan.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.haonan.HaoNanFragment;
import com.garrotro.lovechat.ui.index.haonan.HaoNanPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHaoNanComponent implements HaoNanComponent {
  /**
   * Not resolved up front: it is handed to the presenter factory, and each get() reads the
   * repository from the app component.
   */
  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<HaoNanPresenter> provideHaoNanPresenterProvider;

  private DaggerHaoNanComponent(HaoNanModule haoNanModuleParam, AppComponent appComponentParam) {

    initialize(haoNanModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final HaoNanModule haoNanModuleParam, final AppComponent appComponentParam) {
    this.commonRepositoryProvider = new CommonRepositoryProvider(appComponentParam);
    // DoubleCheck memoizes the factory, so the first get() creates the presenter and any later
    // inject() on this component receives that same instance; the repository provider must already
    // be assigned because it is passed in here.
    this.provideHaoNanPresenterProvider = DoubleCheck.provider(HaoNanModule_ProvideHaoNanPresenterFactory.create(haoNanModuleParam, commonRepositoryProvider));
  }

  @Override
  public void inject(HaoNanFragment HaoNanFragment) {
    injectHaoNanFragment(HaoNanFragment);
  }

  private HaoNanFragment injectHaoNanFragment(HaoNanFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, provideHaoNanPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private HaoNanModule haoNanModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder haoNanModule(HaoNanModule haoNanModule) {
      // A null argument throws NullPointerException at once, so the field stays null only if this
      // setter is never called.
      this.haoNanModule = Preconditions.checkNotNull(haoNanModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public HaoNanComponent build() {
      // Throws IllegalStateException naming the missing class when a setter was skipped.
      Preconditions.checkBuilderRequirement(haoNanModule, HaoNanModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerHaoNanComponent(haoNanModule, appComponent);
    }
  }

  private static class CommonRepositoryProvider implements Provider<CommonRepository> {
    private final AppComponent appComponent;

    CommonRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonRepository get() {
      // Throws NullPointerException with this message when the app component yields null, instead
      // of passing null along.
      return Preconditions.checkNotNull(appComponent.commonRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
