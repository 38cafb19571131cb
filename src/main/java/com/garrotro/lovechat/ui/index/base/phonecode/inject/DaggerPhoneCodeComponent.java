/*
 * Builds the object graph for the phone-code screen and fills a PhoneCodeFragment's presenter
 * field. The Builder needs both a PhoneCodeModule and an AppComponent. build() passes them to the
 * private constructor, which wires the providers once in initialize. The CommonRepository is read
 * from the AppComponent through a nested Provider. The presenter factory is wrapped in
 * DoubleCheck, so the first presenter made is reused for every later get on this component. inject
 * hands that presenter to the fragment through BaseFragment's members injector.
 */
package com.garrotro.lovechat.ui.index.base.phonecode.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.base.phonecode.PhoneCodeFragment;
import com.garrotro.lovechat.ui.index.base.phonecode.PhoneCodePresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPhoneCodeComponent implements PhoneCodeComponent {
  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<PhoneCodePresenter> providePhoneCodePresenterProvider;

  private DaggerPhoneCodeComponent(
      PhoneCodeModule phoneCodeModuleParam, AppComponent appComponentParam) {

    initialize(phoneCodeModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final PhoneCodeModule phoneCodeModuleParam, final AppComponent appComponentParam) {
    this.commonRepositoryProvider = new CommonRepositoryProvider(appComponentParam);
    // DoubleCheck caches the first presenter, so every inject call on one component instance gets
    // the same presenter, built around the module's own fragment rather than the one passed to
    // inject.
    this.providePhoneCodePresenterProvider =
        DoubleCheck.provider(
            PhoneCodeModule_ProvidePhoneCodePresenterFactory.create(
                phoneCodeModuleParam, commonRepositoryProvider));
  }

  @Override
  public void inject(PhoneCodeFragment phoneCodeFragment) {
    injectPhoneCodeFragment(phoneCodeFragment);
  }

  private PhoneCodeFragment injectPhoneCodeFragment(PhoneCodeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(
        instance, providePhoneCodePresenterProvider.get());
    return instance;
  }

  private static class CommonRepositoryProvider implements Provider<CommonRepository> {
    private final AppComponent appComponent;

    CommonRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonRepository get() {
      // A null repository from the AppComponent is reported with a NullPointerException only when
      // the presenter is first built, not when the component is created.
      return Preconditions.checkNotNull(
          appComponent.commonRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private PhoneCodeModule phoneCodeModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder phoneCodeModule(PhoneCodeModule phoneCodeModule) {
      this.phoneCodeModule = Preconditions.checkNotNull(phoneCodeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public PhoneCodeComponent build() {
      // Throws IllegalStateException if either setter was never called; the setters themselves
      // already reject null.
      Preconditions.checkBuilderRequirement(phoneCodeModule, PhoneCodeModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPhoneCodeComponent(phoneCodeModule, appComponent);
    }
  }
}
