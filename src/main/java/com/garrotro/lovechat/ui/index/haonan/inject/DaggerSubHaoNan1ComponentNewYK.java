/*
 * Builds the object graph for SubHaoNan1FragmentNewYK. The Builder collects a
 * SubHaoNan1ModuleNewYK and an AppComponent, and build() throws unless both were set. inject()
 * supplies the fragment with a SubHaoNan1PresenterNewYK taken from a memoized provider; the
 * module's factory builds it from a CommonRepository that the AppComponent supplies on request.
 * The order of calls is builder(), both setters, build(), then inject().
 */
package com.garrotro.lovechat.ui.index.haonan.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.haonan.SubHaoNan1FragmentNewYK;
import com.garrotro.lovechat.ui.index.haonan.SubHaoNan1PresenterNewYK;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSubHaoNan1ComponentNewYK implements SubHaoNan1ComponentNewYK {
  /**
   * Wraps the app component, so each get() calls commonRepository() on it instead of caching the
   * result.
   */
  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<SubHaoNan1PresenterNewYK> provideHaoNan1PresenterProvider;

  private DaggerSubHaoNan1ComponentNewYK(SubHaoNan1ModuleNewYK subHaoNan1ModuleNewYKParam, AppComponent appComponentParam) {

    initialize(subHaoNan1ModuleNewYKParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final SubHaoNan1ModuleNewYK subHaoNan1ModuleNewYKParam,
      final AppComponent appComponentParam) {
    this.commonRepositoryProvider = new CommonRepositoryProvider(appComponentParam);
    // Through DoubleCheck, the factory runs once, on the first get(), and every later inject() on
    // this component reuses that presenter. The repository provider is created first because the
    // factory takes it as an argument.
    this.provideHaoNan1PresenterProvider = DoubleCheck.provider(SubHaoNan1ModuleNewYK_ProvideHaoNan1PresenterFactory.create(subHaoNan1ModuleNewYKParam, commonRepositoryProvider));
  }

  @Override
  public void inject(SubHaoNan1FragmentNewYK fragment) {
    injectSubHaoNan1FragmentNewYK(fragment);
  }

  private SubHaoNan1FragmentNewYK injectSubHaoNan1FragmentNewYK(SubHaoNan1FragmentNewYK instance) {
    // The first call here builds the presenter; later calls hand the same object to the base
    // fragment injector.
    BaseFragment_MembersInjector.injectMPresenter(instance, provideHaoNan1PresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SubHaoNan1ModuleNewYK subHaoNan1ModuleNewYK;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder subHaoNan1ModuleNewYK(SubHaoNan1ModuleNewYK subHaoNan1ModuleNewYK) {
      // Throws NullPointerException on null, so the field can only remain null if this setter is
      // skipped.
      this.subHaoNan1ModuleNewYK = Preconditions.checkNotNull(subHaoNan1ModuleNewYK);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SubHaoNan1ComponentNewYK build() {
      // Throws IllegalStateException naming SubHaoNan1ModuleNewYK or AppComponent when that
      // dependency was never set.
      Preconditions.checkBuilderRequirement(subHaoNan1ModuleNewYK, SubHaoNan1ModuleNewYK.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSubHaoNan1ComponentNewYK(subHaoNan1ModuleNewYK, appComponent);
    }
  }

  private static class CommonRepositoryProvider implements Provider<CommonRepository> {
    private final AppComponent appComponent;

    CommonRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonRepository get() {
      // Throws NullPointerException with this message if commonRepository() returns null.
      return Preconditions.checkNotNull(appComponent.commonRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
