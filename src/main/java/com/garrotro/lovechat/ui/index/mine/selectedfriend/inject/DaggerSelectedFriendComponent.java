/*
 * Assembles the objects for one SelectedFriendFragment. The Builder collects a
 * SelectedFriendModule and an AppComponent. initialize turns these into a repository provider and
 * a cached presenter provider, and inject stores that presenter in the fragment's mPresenter.
 * Because the presenter is cached, the repository is read from AppComponent once per component,
 * when the presenter is first built. initialize runs in the constructor, so the providers exist
 * before any inject call.
 */
package com.garrotro.lovechat.ui.index.mine.selectedfriend.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.mine.selectedfriend.SelectedFriendFragment;
import com.garrotro.lovechat.ui.index.mine.selectedfriend.SelectedFriendPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the fragment's graph from a SelectedFriendModule and an AppComponent, which supplies the
 * repository.
 */
public final class DaggerSelectedFriendComponent implements SelectedFriendComponent {
  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<SelectedFriendPresenter> provideSelectedFriendPresenterProvider;

  private final AppComponent appComponent;

  /**
   * Private, so instances come only from Builder.build after both inputs have been checked.
   */
  private DaggerSelectedFriendComponent(SelectedFriendModule selectedFriendModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(selectedFriendModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SelectedFriendModule selectedFriendModuleParam, final AppComponent appComponentParam) {
    // Defers reading the repository until the presenter factory first asks for it.
    this.commonRepositoryProvider = new AppComponentCommonRepositoryProvider(appComponentParam);
    // DoubleCheck keeps the first presenter, so every inject on this component gets the same one.
    this.provideSelectedFriendPresenterProvider = DoubleCheck.provider(SelectedFriendModule_ProvideSelectedFriendPresenterFactory.create(selectedFriendModuleParam, commonRepositoryProvider));
  }

  @Override
  public void inject(SelectedFriendFragment fragment) {
    injectSelectedFriendFragment(fragment);
  }

  /**
   * The first call builds the presenter; later calls on this component reuse it, even for another
   * fragment.
   */
  private SelectedFriendFragment injectSelectedFriendFragment(SelectedFriendFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, provideSelectedFriendPresenterProvider.get());
    return instance;
  }

  /**
   * Adapts AppComponent.commonRepository() to a Provider. A null repository raises
   * NullPointerException with the message below instead of reaching the presenter.
   */
  private static class AppComponentCommonRepositoryProvider implements Provider<CommonRepository> {
    private final AppComponent appComponent;

    AppComponentCommonRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonRepository get() {
      return Preconditions.checkNotNull(appComponent.commonRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Setters may be called in any order and repeated; the last value set is the one used.
   */
  public static final class Builder {
    private SelectedFriendModule selectedFriendModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder selectedFriendModule(SelectedFriendModule selectedFriendModule) {
      // Null is rejected here at once, before build is reached.
      this.selectedFriendModule = Preconditions.checkNotNull(selectedFriendModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both the module and the AppComponent must be set, or build throws.
     */
    public SelectedFriendComponent build() {
      Preconditions.checkBuilderRequirement(selectedFriendModule, SelectedFriendModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSelectedFriendComponent(selectedFriendModule, appComponent);
    }
  }
}
