/*
 * Wires the name screen's dependencies. The builder takes a module that holds the fragment, plus
 * the app component, and build checks that both were given. initialize links a repository
 * provider, which reads from the app component, to the module's presenter factory wrapped in
 * DoubleCheck. inject then puts that cached presenter into the fragment's base-class field. The
 * repository is only asked for when the first presenter is built.
 */
package com.garrotro.lovechat.ui.index.base.personinfo1name.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.base.personinfo1name.PersonInfo1NameFragment;
import com.garrotro.lovechat.ui.index.base.personinfo1name.PersonInfo1NamePresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPersonInfo1NameComponent implements PersonInfo1NameComponent {
  /**
   * Reads the repository from the app component on each get() call.
   */
  private Provider<CommonRepository> commonRepositoryProvider;

  /**
   * Cached presenter source shared by every inject on this component.
   */
  private Provider<PersonInfo1NamePresenter> providePersonInfo1NamePresenterProvider;

  private DaggerPersonInfo1NameComponent(PersonInfo1NameModule personInfo1NameModuleParam, AppComponent appComponent) {

    initialize(personInfo1NameModuleParam, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final PersonInfo1NameModule personInfo1NameModuleParam, final AppComponent appComponent) {
    // Nothing is fetched here; the app component is asked only when the presenter factory calls
    // get().
    this.commonRepositoryProvider = new AppComponentCommonRepositoryProvider(appComponent);

    // DoubleCheck keeps the first presenter it builds, so every inject on this component receives
    // the same instance. Without it, each inject would construct a new presenter.
    this.providePersonInfo1NamePresenterProvider = DoubleCheck.provider(PersonInfo1NameModule_ProvidePersonInfo1NamePresenterFactory.create(personInfo1NameModuleParam, commonRepositoryProvider));
  }

  @Override
  public void inject(PersonInfo1NameFragment fragment) {
    injectPersonInfo1NameFragment(fragment);
  }

  private PersonInfo1NameFragment injectPersonInfo1NameFragment(PersonInfo1NameFragment instance) {
    // Assigns the presenter through the base fragment's setter, because the field lives in
    // BaseFragment.
    BaseFragment_MembersInjector.injectMPresenter(instance, providePersonInfo1NamePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private PersonInfo1NameModule personInfo1NameModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder personInfo1NameModule(PersonInfo1NameModule personInfo1NameModule) {
      // A null module fails here at once instead of later at build.
      this.personInfo1NameModule = Preconditions.checkNotNull(personInfo1NameModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public PersonInfo1NameComponent build() {
      // build throws if either setter was skipped, so personInfo1NameModule and appComponent must
      // both be called before it.
      Preconditions.checkBuilderRequirement(personInfo1NameModule, PersonInfo1NameModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPersonInfo1NameComponent(personInfo1NameModule, appComponent);
    }
  }

  private static class AppComponentCommonRepositoryProvider implements Provider<CommonRepository> {
    private final AppComponent appComponent;

    AppComponentCommonRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonRepository get() {
      // If the app component returns a null repository, the call throws here instead of handing
      // null to the presenter.
      return Preconditions.checkNotNull(appComponent.commonRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
