/*
 * Builds the graph that gives a RelationFragment its RelationPresenter. The Builder collects a
 * RelationModule and an AppComponent, and build checks both before calling the private
 * constructor. initialize wraps an adapter over AppComponent.appHaoNanRepository into the
 * presenter factory, behind a DoubleCheck. inject takes the presenter from that cached provider
 * and stores it through BaseFragment_MembersInjector. Because of the cache, the repository is
 * requested from AppComponent only once, when the first presenter is built.
 */
package com.garrotro.lovechat.ui.index.mine.relation.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.data.source.AppHaoNanRepository;
import com.garrotro.lovechat.ui.index.mine.relation.RelationFragment;
import com.garrotro.lovechat.ui.index.mine.relation.RelationPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the fragment's presenter from RelationModule and the repository from AppComponent.
 */
public final class DaggerRelationComponent implements RelationComponent {
  /**
   * An adapter over AppComponent with no cache of its own, so each get calls appHaoNanRepository
   * again.
   */
  private Provider<AppHaoNanRepository> appHaoNanRepositoryProvider;

  private Provider<RelationPresenter> provideRelationPresenterProvider;

  /**
   * Reached only through Builder.build, so both arguments have already been checked for presence.
   */
  private DaggerRelationComponent(RelationModule relationModuleParam, AppComponent appComponentParam) {

    initialize(relationModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final RelationModule relationModuleParam, final AppComponent appComponentParam) {
    // This must be assigned before the presenter provider below, because the factory captures this
    // provider object.
    this.appHaoNanRepositoryProvider = new com_garrotro_lovechat_app_di_AppComponent_appHaoNanRepository(appComponentParam);
    // DoubleCheck caches the first presenter, so repeated injects on this component share it; each
    // new component built in ComponentInject gets a new one.
    this.provideRelationPresenterProvider = DoubleCheck.provider(RelationModule_ProvideRelationPresenterFactory.create(relationModuleParam, appHaoNanRepositoryProvider));
  }

  @Override
  public void inject(RelationFragment fragment) {
    injectRelationFragment(fragment);
  }

  private RelationFragment injectRelationFragment(RelationFragment instance) {
    // Only mPresenter is injected here.
    BaseFragment_MembersInjector.injectMPresenter(instance, provideRelationPresenterProvider.get());
    return instance;
  }

  private static class com_garrotro_lovechat_app_di_AppComponent_appHaoNanRepository implements Provider<AppHaoNanRepository> {
    private final AppComponent appComponent;

    com_garrotro_lovechat_app_di_AppComponent_appHaoNanRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppHaoNanRepository get() {
      // A null repository from AppComponent fails here with this message, not inside the
      // presenter.
      return Preconditions.checkNotNull(appComponent.appHaoNanRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private RelationModule relationModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder relationModule(RelationModule relationModule) {
      // Rejects null at once, so a null argument throws NullPointerException at this call rather
      // than at build.
      this.relationModule = Preconditions.checkNotNull(relationModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public RelationComponent build() {
      // Both the module and appComponent must be set; a missing one makes build throw
      // IllegalStateException.
      Preconditions.checkBuilderRequirement(relationModule, RelationModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerRelationComponent(relationModule, appComponent);
    }
  }
}
