/*
 * Assembles the dependency graph for CommentRepliesFragment. The builder collects the module and
 * the AppComponent, the constructor wires the providers once, and inject() writes a presenter into
 * the fragment's mPresenter field through BaseFragment_MembersInjector. The repository comes from
 * AppComponent.commonRepository(), read through a small adapter provider whenever the presenter
 * factory needs it. Calls go in this order: builder(), both setters, build(), then
 * inject(fragment).
 */
package com.garrotro.lovechat.ui.index.base.commentreplies.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.base.commentreplies.CommentRepliesFragment;
import com.garrotro.lovechat.ui.index.base.commentreplies.CommentRepliesPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the fragment's graph from a CommentRepliesModule and an AppComponent, which supplies the
 * repository.
 */
public final class DaggerCommentRepliesComponent implements CommentRepliesComponent {
  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<CommentRepliesPresenter> provideCommentRepliesPresenterProvider;

  private final AppComponent appComponent;

  private DaggerCommentRepliesComponent(CommentRepliesModule commentRepliesModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(commentRepliesModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final CommentRepliesModule commentRepliesModuleParam, final AppComponent appComponentParam) {
    // The adapter puts off calling appComponent.commonRepository() until the presenter is first
    // requested, not at build time.
    this.commonRepositoryProvider = new AppComponentCommonRepositoryProvider(appComponentParam);
    // DoubleCheck keeps the first presenter, so every inject on this component gets the same one.
    this.provideCommentRepliesPresenterProvider = DoubleCheck.provider(CommentRepliesModule_ProvideCommentRepliesPresenterFactory.create(commentRepliesModuleParam, commonRepositoryProvider));
  }

  @Override
  public void inject(CommentRepliesFragment fragment) {
    injectCommentRepliesFragment(fragment);
  }

  private CommentRepliesFragment injectCommentRepliesFragment(CommentRepliesFragment instance) {
    // The presenter is fetched and injected in one step; this component sets no other members on
    // the fragment.
    BaseFragment_MembersInjector.injectMPresenter(instance, provideCommentRepliesPresenterProvider.get());
    return instance;
  }

  private static class AppComponentCommonRepositoryProvider implements Provider<CommonRepository> {
    private final AppComponent appComponent;

    AppComponentCommonRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonRepository get() {
      // A null from commonRepository() stops here as a NullPointerException with this message
      // instead of reaching the module.
      return Preconditions.checkNotNull(appComponent.commonRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private CommentRepliesModule commentRepliesModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder commentRepliesModule(CommentRepliesModule commentRepliesModule) {
      // Passing null throws NullPointerException at once, so a missing module shows up at the
      // setter rather than at build().
      this.commentRepliesModule = Preconditions.checkNotNull(commentRepliesModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same null rule as the module setter.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both the module and the AppComponent must be set, or build throws.
     */
    public CommentRepliesComponent build() {
      Preconditions.checkBuilderRequirement(commentRepliesModule, CommentRepliesModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCommentRepliesComponent(commentRepliesModule, appComponent);
    }
  }
}
