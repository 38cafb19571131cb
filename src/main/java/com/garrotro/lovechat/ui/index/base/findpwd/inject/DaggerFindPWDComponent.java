/*
 * Builds the FindPWDFragment graph. The builder takes a FindPWDModule and an AppComponent,
 * initialize wires a repository adapter and a DoubleCheck-wrapped presenter factory, and inject()
 * puts that presenter into the fragment's mPresenter. Because of DoubleCheck, repeated inject
 * calls on one component get the same presenter; a new component builds a new one through the
 * module.
 */
package com.garrotro.lovechat.ui.index.base.findpwd.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.base.findpwd.FindPWDFragment;
import com.garrotro.lovechat.ui.index.base.findpwd.FindPWDPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFindPWDComponent implements FindPWDComponent {
  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<FindPWDPresenter> provideFindPWDPresenterProvider;

  private DaggerFindPWDComponent(FindPWDModule findPWDModuleParam, AppComponent appComponent) {

    // The AppComponent goes straight to initialize and is not kept as a field; only the adapter
    // holds it.
    initialize(findPWDModuleParam, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final FindPWDModule findPWDModuleParam, final AppComponent appComponent) {
    // commonRepository() is called when the presenter is first built, not here.
    this.commonRepositoryProvider = new AppComponentCommonRepositoryProvider(appComponent);

    this.provideFindPWDPresenterProvider = DoubleCheck.provider(FindPWDModule_ProvideFindPWDPresenterFactory.create(findPWDModuleParam, commonRepositoryProvider));
  }

  @Override
  public void inject(FindPWDFragment fragment) {
    injectFindPWDFragment(fragment);
  }

  private FindPWDFragment injectFindPWDFragment(FindPWDFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, provideFindPWDPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private FindPWDModule findPWDModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder findPWDModule(FindPWDModule findPWDModule) {
      // Null throws NullPointerException here, before build() is reached.
      this.findPWDModule = Preconditions.checkNotNull(findPWDModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public FindPWDComponent build() {
      // build() throws if either setter was skipped, so the constructor always gets both.
      Preconditions.checkBuilderRequirement(findPWDModule, FindPWDModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFindPWDComponent(findPWDModule, appComponent);
    }
  }

  private static class AppComponentCommonRepositoryProvider implements Provider<CommonRepository> {
    private final AppComponent appComponent;

    AppComponentCommonRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonRepository get() {
      // Turns a null repository from the AppComponent into a NullPointerException with this
      // message.
      return Preconditions.checkNotNull(appComponent.commonRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
