/*
 * Builds SubInfoDetail2Fragment's object graph. The Builder collects a module and the
 * AppComponent, initialize wraps the AppComponent in a repository provider and the module factory
 * in DoubleCheck, and inject sets the resulting single presenter on the fragment. No other field
 * of the fragment is filled, so the AppComponent is used only inside initialize and is not stored.
 */
package com.garrotro.lovechat.ui.index.haonan.Infodetail.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.haonan.Infodetail.SubInfoDetail2Fragment;
import com.garrotro.lovechat.ui.index.haonan.Infodetail.SubInfoDetail2Presenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds SubInfoDetail2Fragment's dependencies from a SubInfoDetail2Module and the app-wide AppComponent.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerSubInfoDetail2Component implements SubInfoDetail2Component {
  // Each get reads the repository from the AppComponent anew and rejects null.
  private Provider<CommonRepository> commonRepositoryProvider;

  // Holds one presenter per component: it is built on the first get and returned again afterwards.
  private Provider<SubInfoDetail2Presenter> provideSubInfoDetail2PresenterProvider;

  private DaggerSubInfoDetail2Component(SubInfoDetail2Module subInfoDetail2ModuleParam, AppComponent appComponentParam) {
    initialize(subInfoDetail2ModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final SubInfoDetail2Module subInfoDetail2ModuleParam, final AppComponent appComponentParam) {
    this.commonRepositoryProvider = new AppComponentCommonRepositoryProvider(appComponentParam);
    // commonRepositoryProvider must be assigned before this line, because the factory captures it
    // when created.
    this.provideSubInfoDetail2PresenterProvider = DoubleCheck.provider(SubInfoDetail2Module_ProvideInfoDetail1PresenterFactory.create(subInfoDetail2ModuleParam, commonRepositoryProvider));
  }

  @Override
  public void inject(SubInfoDetail2Fragment fragment) {
    injectSubInfoDetail2Fragment(fragment);
  }

  private SubInfoDetail2Fragment injectSubInfoDetail2Fragment(SubInfoDetail2Fragment instance) {
    // The fragment's mPresenter is set through the base fragment injector; this is the only member
    // injected here.
    BaseFragment_MembersInjector.injectMPresenter(instance, provideSubInfoDetail2PresenterProvider.get());
    return instance;
  }

  private static class AppComponentCommonRepositoryProvider implements Provider<CommonRepository> {
    private final AppComponent appComponent;

    AppComponentCommonRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonRepository get() {
      // A null repository throws NullPointerException here with this message, at the point the
      // presenter is first built.
      return Preconditions.checkNotNull(appComponent.commonRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private SubInfoDetail2Module subInfoDetail2Module;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder subInfoDetail2Module(SubInfoDetail2Module subInfoDetail2Module) {
      this.subInfoDetail2Module = Preconditions.checkNotNull(subInfoDetail2Module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SubInfoDetail2Component build() {
      // Throws IllegalStateException if the module or the AppComponent was never supplied.
      Preconditions.checkBuilderRequirement(subInfoDetail2Module, SubInfoDetail2Module.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSubInfoDetail2Component(subInfoDetail2Module, appComponent);
    }
  }
}
