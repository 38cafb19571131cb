/*
 * Wires the topic detail fragment's presenter. The builder collects a TopicDetailModule and an
 * AppComponent, and the private constructor builds two providers from them: one that reads the
 * repository from the AppComponent and rejects null, and the module's presenter factory wrapped in
 * DoubleCheck. inject then hands that presenter to the fragment. Calls go in the order builder(),
 * the two setters in either order, build(), then inject(fragment).
 */
package com.garrotro.lovechat.ui.index.discover.topicdetail.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.discover.topicdetail.TopicDetailFragment;
import com.garrotro.lovechat.ui.index.discover.topicdetail.TopicDetailPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the fragment's graph from a TopicDetailModule and an AppComponent, which supplies the
 * repository.
 */
public final class DaggerTopicDetailComponent implements TopicDetailComponent {
  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<TopicDetailPresenter> provideTopicDetailPresenterProvider;

  private final AppComponent appComponent;

  private DaggerTopicDetailComponent(TopicDetailModule topicDetailModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(topicDetailModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final TopicDetailModule topicDetailModuleParam, final AppComponent appComponentParam) {
    // Each call to this provider asks appComponent for the repository and nothing is cached here;
    // because the presenter is held by DoubleCheck, it is read only when the first presenter is
    // built.
    this.commonRepositoryProvider = new AppComponentCommonRepositoryProvider(appComponentParam);
    // DoubleCheck keeps the first presenter, so every inject on this component gets the same one.
    this.provideTopicDetailPresenterProvider = DoubleCheck.provider(TopicDetailModule_ProvideTopicDetailPresenterFactory.create(topicDetailModuleParam, commonRepositoryProvider));
  }

  @Override
  public void inject(TopicDetailFragment fragment) {
    injectTopicDetailFragment(fragment);
  }

  private TopicDetailFragment injectTopicDetailFragment(TopicDetailFragment instance) {
    // get() builds the presenter on the first inject and returns that same object on later ones;
    // BaseFragment_MembersInjector then sets it on the fragment.
    BaseFragment_MembersInjector.injectMPresenter(instance, provideTopicDetailPresenterProvider.get());
    return instance;
  }

  private static class AppComponentCommonRepositoryProvider implements Provider<CommonRepository> {
    private final AppComponent appComponent;

    AppComponentCommonRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonRepository get() {
      // Preconditions.checkNotNull throws NullPointerException with this message if the
      // AppComponent yields null, so a null repository never reaches the presenter.
      return Preconditions.checkNotNull(appComponent.commonRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private TopicDetailModule topicDetailModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder topicDetailModule(TopicDetailModule topicDetailModule) {
      // A null argument throws NullPointerException here, at the call, rather than later in
      // build().
      this.topicDetailModule = Preconditions.checkNotNull(topicDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both the module and the AppComponent must be set, or build throws.
     */
    public TopicDetailComponent build() {
      Preconditions.checkBuilderRequirement(topicDetailModule, TopicDetailModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTopicDetailComponent(topicDetailModule, appComponent);
    }
  }
}
