/*
 * Builds SubInfoDetail1Fragment's object graph. The Builder collects a module and the
 * AppComponent, and the constructor wires a repository provider and a presenter provider that
 * keeps one instance. inject hands that presenter to the fragment. Only the presenter is injected,
 * so the AppComponent is not kept as a field once initialize has wrapped it.
 */
package com.garrotro.lovechat.ui.index.haonan.Infodetail.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.haonan.Infodetail.SubInfoDetail1Fragment;
import com.garrotro.lovechat.ui.index.haonan.Infodetail.SubInfoDetail1Presenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds SubInfoDetail1Fragment's dependencies from a SubInfoDetail1Module and the app-wide AppComponent.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerSubInfoDetail1Component implements SubInfoDetail1Component {
  // Goes back to AppComponent.commonRepository on every get.
  private Provider<CommonRepository> commonRepositoryProvider;

  // Created on the first get, then reused for every later inject on this component.
  private Provider<SubInfoDetail1Presenter> provideSubInfoDetail1PresenterProvider;

  private DaggerSubInfoDetail1Component(SubInfoDetail1Module subInfoDetail1ModuleParam, AppComponent appComponentParam) {
    initialize(subInfoDetail1ModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final SubInfoDetail1Module subInfoDetail1ModuleParam, final AppComponent appComponentParam) {
    this.commonRepositoryProvider = new AppComponentCommonRepositoryProvider(appComponentParam);
    // The factory receives the provider, not a repository, so the AppComponent is not asked for
    // the repository until the presenter is first needed.
    this.provideSubInfoDetail1PresenterProvider = DoubleCheck.provider(SubInfoDetail1Module_ProvideInfoDetail1PresenterFactory.create(subInfoDetail1ModuleParam, commonRepositoryProvider));
  }

  @Override
  public void inject(SubInfoDetail1Fragment fragment) {
    injectSubInfoDetail1Fragment(fragment);
  }

  private SubInfoDetail1Fragment injectSubInfoDetail1Fragment(SubInfoDetail1Fragment instance) {
    // Sets the presenter through the base fragment's injector. Injecting the same fragment twice
    // hands it the same presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, provideSubInfoDetail1PresenterProvider.get());
    return instance;
  }

  private static class AppComponentCommonRepositoryProvider implements Provider<CommonRepository> {
    private final AppComponent appComponent;

    AppComponentCommonRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonRepository get() {
      // A null repository from the AppComponent throws NullPointerException with this message
      // before it can reach the presenter.
      return Preconditions.checkNotNull(appComponent.commonRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private SubInfoDetail1Module subInfoDetail1Module;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder subInfoDetail1Module(SubInfoDetail1Module subInfoDetail1Module) {
      this.subInfoDetail1Module = Preconditions.checkNotNull(subInfoDetail1Module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SubInfoDetail1Component build() {
      // Both parts are required; a missing one throws IllegalStateException naming its class.
      Preconditions.checkBuilderRequirement(subInfoDetail1Module, SubInfoDetail1Module.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSubInfoDetail1Component(subInfoDetail1Module, appComponent);
    }
  }
}
