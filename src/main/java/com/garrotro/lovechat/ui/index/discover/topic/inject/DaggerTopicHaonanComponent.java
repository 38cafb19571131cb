/*
 * Dagger component implementation that builds the topic list fragment's object graph. The Builder
 * collects a TopicHaonanModule and an AppComponent. initialize wires a repository provider that
 * reads from AppComponent into a DoubleCheck-scoped presenter factory. inject then hands that
 * presenter to the fragment through BaseFragment's members injector. The repository is fetched
 * lazily, only when the scoped presenter is first created.
 */
package com.garrotro.lovechat.ui.index.discover.topic.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.discover.topic.TopicHaonanFragment;
import com.garrotro.lovechat.ui.index.discover.topic.TopicHaonanPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the fragment's graph from a TopicHaonanModule and an AppComponent, which supplies the
 * repository.
 */
public final class DaggerTopicHaonanComponent implements TopicHaonanComponent {
  /**
   * Calls commonRepository() on AppComponent at each get. It is read only through the presenter
   * factory, which the DoubleCheck wrapper calls once.
   */
  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<TopicHaonanPresenter> provideTopicHaonanPresenterProvider;

  private final AppComponent appComponent;

  /**
   * Private, so instances come only from Builder.build, which has already checked both arguments.
   */
  private DaggerTopicHaonanComponent(TopicHaonanModule topicHaonanModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(topicHaonanModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final TopicHaonanModule topicHaonanModuleParam, final AppComponent appComponentParam) {
    this.commonRepositoryProvider = new AppComponentCommonRepositoryProvider(appComponentParam);
    // DoubleCheck keeps the first presenter, so every inject on this component gets the same one.
    this.provideTopicHaonanPresenterProvider = DoubleCheck.provider(TopicHaonanModule_ProvideTopicHaonanPresenterFactory.create(topicHaonanModuleParam, commonRepositoryProvider));
  }

  @Override
  public void inject(TopicHaonanFragment fragment) {
    injectTopicHaonanFragment(fragment);
  }

  /**
   * The presenter member is set through BaseFragment_MembersInjector rather than directly on the
   * fragment. The same instance is returned for chaining.
   */
  private TopicHaonanFragment injectTopicHaonanFragment(TopicHaonanFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, provideTopicHaonanPresenterProvider.get());
    return instance;
  }

  /**
   * Adapts AppComponent's commonRepository() provision method to a Provider, so the presenter
   * factory can take it as an ordinary dependency.
   */
  private static class AppComponentCommonRepositoryProvider implements Provider<CommonRepository> {
    private final AppComponent appComponent;

    AppComponentCommonRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonRepository get() {
      // A null repository from AppComponent fails here with this message instead of reaching the
      // presenter.
      return Preconditions.checkNotNull(appComponent.commonRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private TopicHaonanModule topicHaonanModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder topicHaonanModule(TopicHaonanModule topicHaonanModule) {
      // Passing null throws a NullPointerException at once. Never calling this setter fails later,
      // in build.
      this.topicHaonanModule = Preconditions.checkNotNull(topicHaonanModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both the module and the AppComponent must be set, or build throws.
     */
    public TopicHaonanComponent build() {
      // checkBuilderRequirement throws an IllegalStateException naming the missing class. For
      // example, calling only appComponent(...) fails on this first check.
      Preconditions.checkBuilderRequirement(topicHaonanModule, TopicHaonanModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTopicHaonanComponent(topicHaonanModule, appComponent);
    }
  }
}
