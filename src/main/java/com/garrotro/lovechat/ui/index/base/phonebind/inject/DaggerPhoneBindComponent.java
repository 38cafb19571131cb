/*
 * Builds the fragment-scoped object graph for PhoneBindFragment and fills its presenter field.
 * Callers go through builder(), set both the PhoneBindModule and the AppComponent, call build(),
 * and then call inject(fragment). build() throws if either of the two was not set. initialize
 * links a provider that reads CommonRepository from the AppComponent into the module's presenter
 * factory. It wraps that factory so that one presenter is kept for each component instance.
 */
package com.garrotro.lovechat.ui.index.base.phonebind.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.base.phonebind.PhoneBindFragment;
import com.garrotro.lovechat.ui.index.base.phonebind.PhoneBindPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPhoneBindComponent implements PhoneBindComponent {
  /**
   * Asks the AppComponent on every get(). The presenter chain below reads it only when the
   * presenter is first made.
   */
  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<PhoneBindPresenter> providePhoneBindPresenterProvider;

  private DaggerPhoneBindComponent(PhoneBindModule phoneBindModuleParam, AppComponent appComponent) {
    initialize(phoneBindModuleParam, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final PhoneBindModule phoneBindModuleParam, final AppComponent appComponent) {
    this.commonRepositoryProvider = new CommonRepositoryProvider(appComponent);
    // DoubleCheck memoizes the factory. The first get() runs the module method, and every later
    // get() on this component returns that same presenter, so injecting twice hands out one
    // instance.
    this.providePhoneBindPresenterProvider = DoubleCheck.provider(PhoneBindModule_ProvidePhoneBindPresenterFactory.create(phoneBindModuleParam, commonRepositoryProvider));
  }

  @Override
  public void inject(PhoneBindFragment fragment) {
    injectPhoneBindFragment(fragment);
  }

  private PhoneBindFragment injectPhoneBindFragment(PhoneBindFragment instance) {
    // Assigns the presenter to the fragment through the base-fragment members injector. inject
    // ignores the returned instance.
    BaseFragment_MembersInjector.injectMPresenter(instance, providePhoneBindPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private PhoneBindModule phoneBindModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder phoneBindModule(PhoneBindModule phoneBindModule) {
      this.phoneBindModule = Preconditions.checkNotNull(phoneBindModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public PhoneBindComponent build() {
      // Throws IllegalStateException naming the missing class when a setter was skipped, so no
      // component is built without its module or parent graph.
      Preconditions.checkBuilderRequirement(phoneBindModule, PhoneBindModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPhoneBindComponent(phoneBindModule, appComponent);
    }
  }

  private static class CommonRepositoryProvider implements Provider<CommonRepository> {
    private final AppComponent appComponent;

    CommonRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonRepository get() {
      // A null repository from the AppComponent becomes a NullPointerException with this message
      // instead of reaching the presenter.
      return Preconditions.checkNotNull(appComponent.commonRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
