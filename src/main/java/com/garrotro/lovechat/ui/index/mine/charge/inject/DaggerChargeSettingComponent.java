/*
 * The Dagger component for ChargeSettingFragment. The Builder requires both the module and the app
 * component before it builds, and initialize wires a repository provider backed by AppComponent
 * into a presenter factory. inject sets the presenter on a fragment through
 * BaseFragment_MembersInjector.
 */
package com.garrotro.lovechat.ui.index.mine.charge.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.data.source.AppHaoNanRepository;
import com.garrotro.lovechat.ui.index.mine.charge.ChargeSettingFragment;
import com.garrotro.lovechat.ui.index.mine.charge.ChargeSettingPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChargeSettingComponent implements ChargeSettingComponent {
  private Provider<AppHaoNanRepository> appHaoNanRepositoryProvider;

  private Provider<ChargeSettingPresenter> provideChargeSettingPresenterProvider;

  private DaggerChargeSettingComponent(ChargeSettingModule chargeSettingModuleParam,
      AppComponent appComponentParam) {
    initialize(chargeSettingModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ChargeSettingModule chargeSettingModuleParam,
      final AppComponent appComponentParam) {
    // Each get asks the app component for the repository and fails if it returns null.
    this.appHaoNanRepositoryProvider = new AppComponentAppHaoNanRepositoryProvider(appComponentParam);
    // DoubleCheck creates the presenter on the first get and returns that same instance for the
    // rest of this component's life, which gives the FragmentScope binding its meaning.
    this.provideChargeSettingPresenterProvider =
        DoubleCheck.provider(
            ChargeSettingModule_ProvideChargeSettingPresenterFactory.create(chargeSettingModuleParam, appHaoNanRepositoryProvider));
  }

  @Override
  public void inject(ChargeSettingFragment fragment) {
    injectChargeSettingFragment(fragment);
  }

  private ChargeSettingFragment injectChargeSettingFragment(ChargeSettingFragment instance) {
    // Repeated inject calls on this component hand out the same cached presenter.
    BaseFragment_MembersInjector.<ChargeSettingPresenter>injectMPresenter(instance, provideChargeSettingPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ChargeSettingModule chargeSettingModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder chargeSettingModule(ChargeSettingModule chargeSettingModule) {
      // Passing null throws a NullPointerException here, not later in build.
      this.chargeSettingModule = Preconditions.checkNotNull(chargeSettingModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ChargeSettingComponent build() {
      // Throws an IllegalStateException if either setter was never called.
      Preconditions.checkBuilderRequirement(chargeSettingModule, ChargeSettingModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerChargeSettingComponent(chargeSettingModule, appComponent);
    }
  }

  private static class AppComponentAppHaoNanRepositoryProvider implements Provider<AppHaoNanRepository> {
    private final AppComponent appComponent;

    AppComponentAppHaoNanRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppHaoNanRepository get() {
      // This throws if AppComponent returns null for the repository.
      return Preconditions.checkNotNull(appComponent.appHaoNanRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
