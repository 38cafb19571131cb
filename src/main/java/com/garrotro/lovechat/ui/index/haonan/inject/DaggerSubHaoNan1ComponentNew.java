/*
 * Builds the object graph for SubHaoNan1FragmentNew. The Builder gathers a SubHaoNan1ModuleNew and
 * an AppComponent, and build() validates both before calling the private constructor. inject()
 * obtains a SubHaoNan1PresenterNew from a cached provider; the module creates it from a
 * CommonRepository supplied lazily by the AppComponent. Use builder(), both setters, build(), and
 * only then inject() the fragment.
 */
package com.garrotro.lovechat.ui.index.haonan.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.haonan.SubHaoNan1FragmentNew;
import com.garrotro.lovechat.ui.index.haonan.SubHaoNan1PresenterNew;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSubHaoNan1ComponentNew implements SubHaoNan1ComponentNew {
  /**
   * Rather than a repository fetched once, this holds a lookup: each get() asks the app component
   * for a repository.
   */
  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<SubHaoNan1PresenterNew> provideHaoNan1PresenterProvider;

  private DaggerSubHaoNan1ComponentNew(SubHaoNan1ModuleNew subHaoNan1ModuleNewParam, AppComponent appComponentParam) {

    initialize(subHaoNan1ModuleNewParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final SubHaoNan1ModuleNew subHaoNan1ModuleNewParam,
      final AppComponent appComponentParam) {
    this.commonRepositoryProvider = new CommonRepositoryProvider(appComponentParam);
    // DoubleCheck makes the presenter a single instance per component: the first get() runs the
    // module factory, and later calls return the cached object. The repository provider passed in
    // must already exist, which is why it is assigned first.
    this.provideHaoNan1PresenterProvider = DoubleCheck.provider(SubHaoNan1ModuleNew_ProvideHaoNan1PresenterFactory.create(subHaoNan1ModuleNewParam, commonRepositoryProvider));
  }

  @Override
  public void inject(SubHaoNan1FragmentNew fragment) {
    injectSubHaoNan1FragmentNew(fragment);
  }

  private SubHaoNan1FragmentNew injectSubHaoNan1FragmentNew(SubHaoNan1FragmentNew instance) {
    // Retrieves the component's single presenter, creating it on the first call, and passes it to
    // the base fragment member injector.
    BaseFragment_MembersInjector.injectMPresenter(instance, provideHaoNan1PresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SubHaoNan1ModuleNew subHaoNan1ModuleNew;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder subHaoNan1ModuleNew(SubHaoNan1ModuleNew subHaoNan1ModuleNew) {
      // A null module throws NullPointerException at once, so build() sees null only when this
      // setter is never called.
      this.subHaoNan1ModuleNew = Preconditions.checkNotNull(subHaoNan1ModuleNew);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SubHaoNan1ComponentNew build() {
      // Throws IllegalStateException naming the missing type if either setter was skipped.
      Preconditions.checkBuilderRequirement(subHaoNan1ModuleNew, SubHaoNan1ModuleNew.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSubHaoNan1ComponentNew(subHaoNan1ModuleNew, appComponent);
    }
  }

  private static class CommonRepositoryProvider implements Provider<CommonRepository> {
    private final AppComponent appComponent;

    CommonRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonRepository get() {
      // Turns a null result from the app component into a NullPointerException carrying this
      // message.
      return Preconditions.checkNotNull(appComponent.commonRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
