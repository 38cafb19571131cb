/*
 * Implements PostDetailComponent. The Builder collects a PostDetailModule and an AppComponent, the
 * constructor wires the providers once, and inject hands a PostDetailFragment its presenter. The
 * presenter provider wraps the module's factory around a repository provider that asks
 * AppComponent each time it is called. Because the presenter is cached, the repository is fetched
 * only when the first presenter is made.
 */
package com.garrotro.lovechat.ui.index.base.postdetail.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.base.postdetail.PostDetailFragment;
import com.garrotro.lovechat.ui.index.base.postdetail.PostDetailPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the fragment's graph from a PostDetailModule and an AppComponent, which supplies the
 * repository.
 */
public final class DaggerPostDetailComponent implements PostDetailComponent {
  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<PostDetailPresenter> providePostDetailPresenterProvider;

  private final AppComponent appComponent;

  private DaggerPostDetailComponent(PostDetailModule postDetailModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(postDetailModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final PostDetailModule postDetailModuleParam, final AppComponent appComponentParam) {
    // Must be built before the presenter factory below, which captures this provider; in the
    // reverse order the factory would hold null and fail on its first get().
    this.commonRepositoryProvider = new AppComponentCommonRepositoryProvider(appComponentParam);
    // DoubleCheck keeps the first presenter, so every inject on this component gets the same one.
    this.providePostDetailPresenterProvider = DoubleCheck.provider(PostDetailModule_ProvidePostDetailPresenterFactory.create(postDetailModuleParam, commonRepositoryProvider));
  }

  @Override
  public void inject(PostDetailFragment fragment) {
    injectPostDetailFragment(fragment);
  }

  private PostDetailFragment injectPostDetailFragment(PostDetailFragment instance) {
    // The presenter is built lazily here: no PostDetailPresenter exists until the first inject
    // call.
    BaseFragment_MembersInjector.injectMPresenter(instance, providePostDetailPresenterProvider.get());
    return instance;
  }

  private static class AppComponentCommonRepositoryProvider implements Provider<CommonRepository> {
    private final AppComponent appComponent;

    AppComponentCommonRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonRepository get() {
      // Throws NullPointerException with this message if AppComponent yields null, rather than
      // passing null on.
      return Preconditions.checkNotNull(appComponent.commonRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private PostDetailModule postDetailModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder postDetailModule(PostDetailModule postDetailModule) {
      // Rejects null at once with NullPointerException, so build only has to check that each
      // setter was called.
      this.postDetailModule = Preconditions.checkNotNull(postDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both the module and the AppComponent must be set, or build throws.
     */
    public PostDetailComponent build() {
      // Throws IllegalStateException naming the missing type. The module is checked first, so if
      // neither is set, the message names PostDetailModule.
      Preconditions.checkBuilderRequirement(postDetailModule, PostDetailModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPostDetailComponent(postDetailModule, appComponent);
    }
  }
}
