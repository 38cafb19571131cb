/*
 * Builds the graph that gives a MineFragment its MinePresenter. The Builder collects a MineModule
 * and an AppComponent, and build checks both before calling the private constructor. initialize
 * chains an adapter over AppComponent.commonRepository into the presenter factory, behind a
 * DoubleCheck. inject then takes the presenter from that cached provider and stores it through
 * BaseFragment_MembersInjector. Because of the cache, the repository is requested from
 * AppComponent only once, when the first presenter is built.
 */
package com.garrotro.lovechat.ui.index.mine.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.mine.MineFragment;
import com.garrotro.lovechat.ui.index.mine.MinePresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the fragment's presenter from MineModule and the repository from AppComponent.
 */
public final class DaggerMineComponent implements MineComponent {
  /**
   * An adapter over AppComponent with no cache of its own, so each get calls commonRepository
   * again.
   */
  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<MinePresenter> provideMinePresenterProvider;

  /**
   * Reached only through Builder.build, so both arguments have already passed the builder's
   * checks.
   */
  private DaggerMineComponent(MineModule mineModuleParam, AppComponent appComponentParam) {

    initialize(mineModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final MineModule mineModuleParam, final AppComponent appComponentParam) {
    // This must be assigned before the presenter provider below, because the factory captures this
    // provider object.
    this.commonRepositoryProvider = new com_garrotro_lovechat_app_di_AppComponent_commonRepository(appComponentParam);
    // DoubleCheck caches the first presenter, so repeated injects on this component share it; each
    // new component built in ComponentInject gets a new one.
    this.provideMinePresenterProvider = DoubleCheck.provider(MineModule_ProvideMinePresenterFactory.create(mineModuleParam, commonRepositoryProvider));
  }

  @Override
  public void inject(MineFragment fragment) {
    injectMineFragment(fragment);
  }

  private MineFragment injectMineFragment(MineFragment instance) {
    // Only mPresenter is injected here.
    BaseFragment_MembersInjector.injectMPresenter(instance, provideMinePresenterProvider.get());
    return instance;
  }

  private static class com_garrotro_lovechat_app_di_AppComponent_commonRepository implements Provider<CommonRepository> {
    private final AppComponent appComponent;

    com_garrotro_lovechat_app_di_AppComponent_commonRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonRepository get() {
      // A null repository from AppComponent fails here, not later inside the presenter
      // constructor.
      return Preconditions.checkNotNull(appComponent.commonRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private MineModule mineModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder mineModule(MineModule mineModule) {
      // Rejects null at once, so a null argument throws NullPointerException at this call rather
      // than at build.
      this.mineModule = Preconditions.checkNotNull(mineModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MineComponent build() {
      // Both the module and appComponent must be set; a missing one makes build throw
      // IllegalStateException.
      Preconditions.checkBuilderRequirement(mineModule, MineModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMineComponent(mineModule, appComponent);
    }
  }
}
