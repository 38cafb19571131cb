/*
 * Implements SubZFComponent. The Builder gathers a SubZFModule and an AppComponent, initialize
 * wires a repository provider and a cached presenter provider, and inject gives a SubZFFragment
 * that presenter. The repository is requested from AppComponent on each get() of its provider,
 * which in practice happens once, when the cached presenter is first built.
 */
package com.garrotro.lovechat.ui.index.base.postdetail.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.base.postdetail.SubZFFragment;
import com.garrotro.lovechat.ui.index.base.postdetail.SubZFPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the fragment's graph from a SubZFModule and an AppComponent, which supplies the
 * repository.
 */
public final class DaggerSubZFComponent implements SubZFComponent {
  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<SubZFPresenter> provideSubZFPresenterProvider;

  private final AppComponent appComponent;

  private DaggerSubZFComponent(SubZFModule subZFModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(subZFModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SubZFModule subZFModuleParam, final AppComponent appComponentParam) {
    // Has to exist before the presenter factory is created on the next statement, since the
    // factory keeps a reference to it; in the reverse order that reference would be null.
    this.commonRepositoryProvider = new AppComponentCommonRepositoryProvider(appComponentParam);
    // DoubleCheck keeps the first presenter, so every inject on this component gets the same one.
    this.provideSubZFPresenterProvider = DoubleCheck.provider(SubZFModule_ProvideSubZFPresenterFactory.create(subZFModuleParam, commonRepositoryProvider));
  }

  @Override
  public void inject(SubZFFragment fragment) {
    injectSubZFFragment(fragment);
  }

  private SubZFFragment injectSubZFFragment(SubZFFragment instance) {
    // Sets the presenter through BaseFragment_MembersInjector directly rather than through
    // SubZFFragment_MembersInjector; both end in the same call.
    BaseFragment_MembersInjector.injectMPresenter(instance, provideSubZFPresenterProvider.get());
    return instance;
  }

  private static class AppComponentCommonRepositoryProvider implements Provider<CommonRepository> {
    private final AppComponent appComponent;

    AppComponentCommonRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonRepository get() {
      // Throws NullPointerException with this message if AppComponent hands back null.
      return Preconditions.checkNotNull(appComponent.commonRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private SubZFModule subZFModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder subZFModule(SubZFModule subZFModule) {
      // Null is refused immediately with NullPointerException, leaving build to check only that
      // the setter ran.
      this.subZFModule = Preconditions.checkNotNull(subZFModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both the module and the AppComponent must be set, or build throws.
     */
    public SubZFComponent build() {
      // Throws IllegalStateException naming the first missing part, checking the module before the
      // AppComponent.
      Preconditions.checkBuilderRequirement(subZFModule, SubZFModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSubZFComponent(subZFModule, appComponent);
    }
  }
}
