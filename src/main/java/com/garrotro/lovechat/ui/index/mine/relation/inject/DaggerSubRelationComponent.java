/*
 * Builds the graph that gives a SubRelationFragment its SubRelationPresenter. The Builder collects
 * a SubRelationModule and an AppComponent, and build checks both before calling the private
 * constructor. initialize wraps an adapter over AppComponent.commonRepository into the presenter
 * factory, behind a DoubleCheck. inject takes the presenter from that cached provider and stores
 * it through BaseFragment_MembersInjector. Because of the cache, CommonRepository is requested
 * from AppComponent only once per component, when the first presenter is built.
 */
package com.garrotro.lovechat.ui.index.mine.relation.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.mine.relation.SubRelationFragment;
import com.garrotro.lovechat.ui.index.mine.relation.SubRelationPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the fragment's presenter from SubRelationModule and the repository from AppComponent.
 */
public final class DaggerSubRelationComponent implements SubRelationComponent {
  /**
   * An adapter over AppComponent with no cache of its own, so each get calls commonRepository
   * again.
   */
  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<SubRelationPresenter> provideSubRelationPresenterProvider;

  /**
   * Reached only through Builder.build, so both arguments have already been checked for presence.
   */
  private DaggerSubRelationComponent(SubRelationModule subRelationModuleParam, AppComponent appComponentParam) {

    initialize(subRelationModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final SubRelationModule subRelationModuleParam, final AppComponent appComponentParam) {
    // This must be assigned before the presenter provider below, because the factory captures this
    // provider object.
    this.commonRepositoryProvider = new com_garrotro_lovechat_app_di_AppComponent_commonRepository(appComponentParam);
    // DoubleCheck caches the first presenter, so repeated injects on this component share it; each
    // new component built in ComponentInject gets a new one.
    this.provideSubRelationPresenterProvider = DoubleCheck.provider(SubRelationModule_ProvideSubRelationPresenterFactory.create(subRelationModuleParam, commonRepositoryProvider));
  }

  @Override
  public void inject(SubRelationFragment fragment) {
    injectSubRelationFragment(fragment);
  }

  private SubRelationFragment injectSubRelationFragment(SubRelationFragment instance) {
    // Only mPresenter is injected here.
    BaseFragment_MembersInjector.injectMPresenter(instance, provideSubRelationPresenterProvider.get());
    return instance;
  }

  private static class com_garrotro_lovechat_app_di_AppComponent_commonRepository implements Provider<CommonRepository> {
    private final AppComponent appComponent;

    com_garrotro_lovechat_app_di_AppComponent_commonRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonRepository get() {
      // A null repository from AppComponent fails here with this message, not inside the presenter
      // constructor.
      return Preconditions.checkNotNull(appComponent.commonRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private SubRelationModule subRelationModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder subRelationModule(SubRelationModule subRelationModule) {
      // Rejects null at once, so a null argument throws NullPointerException at this call rather
      // than at build.
      this.subRelationModule = Preconditions.checkNotNull(subRelationModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SubRelationComponent build() {
      // Both the module and appComponent must be set; a missing one makes build throw
      // IllegalStateException.
      Preconditions.checkBuilderRequirement(subRelationModule, SubRelationModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSubRelationComponent(subRelationModule, appComponent);
    }
  }
}
