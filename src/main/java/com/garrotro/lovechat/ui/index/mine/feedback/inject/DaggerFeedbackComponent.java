/*
 * Dagger component for the feedback fragment. The Builder collects a FeedbackModule and an
 * AppComponent, build checks that both are present, and the constructor sets up the provider chain
 * in initialize. inject then sets mPresenter from the cached presenter provider and fileService
 * straight from AppComponent. The repository reaches the module's presenter factory through a
 * small provider that reads AppComponent each time.
 */
package com.garrotro.lovechat.ui.index.mine.feedback.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.base.netapi.FileService;
import com.garrotro.lovechat.ui.index.mine.feedback.FeedbackFragment_MembersInjector;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.mine.feedback.FeedbackFragment;
import com.garrotro.lovechat.ui.index.mine.feedback.FeedbackPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the fragment's presenter from FeedbackModule and the repository from AppComponent.
 */
public final class DaggerFeedbackComponent implements FeedbackComponent {
  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<FeedbackPresenter> provideFeedbackPresenterProvider;

  private final AppComponent appComponent;

  /**
   * appComponent is kept because injectFeedbackFragment reads fileService from it on each inject,
   * not through a provider.
   */
  private DaggerFeedbackComponent(FeedbackModule feedbackModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;

    initialize(feedbackModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final FeedbackModule feedbackModuleParam, final AppComponent appComponentParam) {
    // This provider calls appComponent.commonRepository() on every get, but the cached presenter
    // provider asks it only once, when the first presenter is built.
    this.commonRepositoryProvider = new com_garrotro_lovechat_app_di_AppComponent_commonRepository(appComponentParam);
    // DoubleCheck caches the first presenter, so repeated injects on this component share it; each
    // new component built in ComponentInject gets a new one.
    this.provideFeedbackPresenterProvider = DoubleCheck.provider(FeedbackModule_ProvideFeedbackPresenterFactory.create(feedbackModuleParam, commonRepositoryProvider));
  }

  @Override
  public void inject(FeedbackFragment fragment) {
    injectFeedbackFragment(fragment);
  }

  private FeedbackFragment injectFeedbackFragment(FeedbackFragment instance) {
    // Injects mPresenter and fileService.
    BaseFragment_MembersInjector.injectMPresenter(instance, provideFeedbackPresenterProvider.get());
    // The file service is fetched from AppComponent on every inject and must not be null.
    FeedbackFragment_MembersInjector.injectFileService(instance, Preconditions.checkNotNull(appComponent.fileService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private static class com_garrotro_lovechat_app_di_AppComponent_commonRepository implements Provider<CommonRepository> {
    private final AppComponent appComponent;

    com_garrotro_lovechat_app_di_AppComponent_commonRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonRepository get() {
      // A null repository from AppComponent throws NullPointerException with this message instead
      // of reaching the presenter.
      return Preconditions.checkNotNull(appComponent.commonRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private FeedbackModule feedbackModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder feedbackModule(FeedbackModule feedbackModule) {
      // checkNotNull rejects a null module when it is set, so the error appears at the builder
      // call and not later in build.
      this.feedbackModule = Preconditions.checkNotNull(feedbackModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public FeedbackComponent build() {
      // Both the module and appComponent must be set; a missing one makes build throw
      // IllegalStateException.
      Preconditions.checkBuilderRequirement(feedbackModule, FeedbackModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Reached only when both checks pass; each build returns a new component with its own cached
      // presenter.
      return new DaggerFeedbackComponent(feedbackModule, appComponent);
    }
  }
}
