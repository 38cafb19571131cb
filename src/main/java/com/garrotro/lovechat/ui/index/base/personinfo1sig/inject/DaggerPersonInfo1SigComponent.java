/*
 * Builds the dependency graph for the PersonInfo1Sig fragment and hands that fragment its
 * presenter. A Builder collects the fragment's module and the app-wide AppComponent, and build()
 * checks that both were given. The constructor then wires two providers. The first reads
 * CommonRepository from AppComponent on each request, and the second builds the presenter from the
 * module and that repository. The presenter provider is wrapped in DoubleCheck, so every inject()
 * call on one component instance gets the same presenter, while a new component gives a new one.
 */
package com.garrotro.lovechat.ui.index.base.personinfo1sig.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.base.personinfo1sig.PersonInfo1SigFragment;
import com.garrotro.lovechat.ui.index.base.personinfo1sig.PersonInfo1SigPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerPersonInfo1SigComponent implements PersonInfo1SigComponent {
  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<PersonInfo1SigPresenter> providePersonInfo1SigPresenterProvider;

  private DaggerPersonInfo1SigComponent(
      PersonInfo1SigModule personInfo1SigModuleParam, AppComponent appComponentParam) {

    initialize(personInfo1SigModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final PersonInfo1SigModule personInfo1SigModuleParam,
      final AppComponent appComponentParam) {
    // The repository is read through AppComponent only when asked for, so nothing is pulled from
    // the app graph until the presenter is first built.
    this.commonRepositoryProvider =
        new AppComponentCommonRepositoryProvider(appComponentParam);

    this.providePersonInfo1SigPresenterProvider =
        DoubleCheck.provider(
            PersonInfo1SigModule_ProvidePersonInfo1SigPresenterFactory.create(
                personInfo1SigModuleParam, commonRepositoryProvider));
  }

  @Override
  public void inject(PersonInfo1SigFragment personInfo1SigFragment) {
    injectPersonInfo1SigFragment(personInfo1SigFragment);
  }

  private PersonInfo1SigFragment injectPersonInfo1SigFragment(
      PersonInfo1SigFragment instance) {
    // Writes the presenter into the fragment's mPresenter field through the base fragment's member
    // injector; the first call builds the presenter and later calls reuse it.
    BaseFragment_MembersInjector.injectMPresenter(instance, providePersonInfo1SigPresenterProvider.get());
    return instance;
  }

  private static class AppComponentCommonRepositoryProvider implements Provider<CommonRepository> {
    private final AppComponent appComponent;

    AppComponentCommonRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonRepository get() {
      // A null repository from AppComponent fails here with a NullPointerException carrying this
      // message, instead of reaching the presenter.
      return Preconditions.checkNotNull(appComponent.commonRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private PersonInfo1SigModule personInfo1SigModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder personInfo1SigModule(PersonInfo1SigModule personInfo1SigModule) {
      this.personInfo1SigModule = Preconditions.checkNotNull(personInfo1SigModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public PersonInfo1SigComponent build() {
      // If either part is missing, build() throws IllegalStateException, so both setters must be
      // called first; the setters themselves reject null right away.
      Preconditions.checkBuilderRequirement(personInfo1SigModule, PersonInfo1SigModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPersonInfo1SigComponent(personInfo1SigModule, appComponent);
    }
  }
}
