/*
 * Builds the objects that PersonInfo2Fragment needs. The Builder collects a PersonInfo2Module and
 * the AppComponent, and build refuses to proceed unless both were given. initialize feeds a
 * repository provider that reads from AppComponent into the module's presenter factory and wraps
 * the result in DoubleCheck. inject then hands that presenter and the app's file service to the
 * fragment.
 */
package com.garrotro.lovechat.ui.index.base.personinfo2.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.base.personinfo2.PersonInfo2Fragment;
import com.garrotro.lovechat.ui.index.base.personinfo2.PersonInfo2Fragment_MembersInjector;
import com.garrotro.lovechat.ui.index.base.personinfo2.PersonInfo2Presenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerPersonInfo2Component implements PersonInfo2Component {
  // Kept for fileService, which is read from it on each injection rather than through a provider.
  private final AppComponent appComponent;

  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<PersonInfo2Presenter> providePersonInfo2PresenterProvider;

  private DaggerPersonInfo2Component(PersonInfo2Module personInfo2ModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(personInfo2ModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final PersonInfo2Module personInfo2ModuleParam,
      final AppComponent appComponentParam) {
    this.commonRepositoryProvider = new AppComponentCommonRepositoryProvider(appComponentParam);
    // DoubleCheck caches the first presenter created, so repeated inject calls on this component
    // receive the same instance; a new component gives a new presenter.
    this.providePersonInfo2PresenterProvider = DoubleCheck.provider(PersonInfo2Module_ProvidePersonInfo2PresenterFactory.create(personInfo2ModuleParam, commonRepositoryProvider));
  }

  @Override
  public void inject(PersonInfo2Fragment fragment) {
    injectPersonInfo2Fragment(fragment);

  }

  private PersonInfo2Fragment injectPersonInfo2Fragment(PersonInfo2Fragment instance) {
    // The presenter goes in through the base fragment's injector and the file service through the
    // fragment's own injector; a null fileService from AppComponent throws here.
    BaseFragment_MembersInjector.injectMPresenter(instance, providePersonInfo2PresenterProvider.get());
    PersonInfo2Fragment_MembersInjector.injectFileService(instance, Preconditions.checkNotNull(appComponent.fileService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private static class AppComponentCommonRepositoryProvider implements Provider<CommonRepository> {
    private final AppComponent appComponent;

    AppComponentCommonRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonRepository get() {
      // Each get asks AppComponent again; caching happens only in the presenter provider that
      // wraps this one.
      return Preconditions.checkNotNull(appComponent.commonRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private PersonInfo2Module personInfo2Module;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder personInfo2Module(PersonInfo2Module personInfo2Module) {
      this.personInfo2Module = Preconditions.checkNotNull(personInfo2Module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public PersonInfo2Component build() {
      // Both setters must have been called; if either value is missing, build throws before any
      // provider is created.
      Preconditions.checkBuilderRequirement(personInfo2Module, PersonInfo2Module.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPersonInfo2Component(personInfo2Module, appComponent);
    }
  }
}
