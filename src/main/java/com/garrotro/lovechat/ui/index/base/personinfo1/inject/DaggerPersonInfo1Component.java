/*
 * Assembles the injector for PersonInfo1Fragment from a PersonInfo1Module and an AppComponent. The
 * builder requires both. The constructor wires the providers once in initialize, and inject then
 * sets the presenter and the file service on the fragment. The repository is fetched from
 * AppComponent on demand, while the presenter is built once per component and reused.
 */
package com.garrotro.lovechat.ui.index.base.personinfo1.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.base.personinfo1.PersonInfo1Fragment;
import com.garrotro.lovechat.ui.index.base.personinfo1.PersonInfo1Fragment_MembersInjector;
import com.garrotro.lovechat.ui.index.base.personinfo1.PersonInfo1Presenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPersonInfo1Component implements PersonInfo1Component {
  private final AppComponent appComponent;

  /**
   * Asks appComponent for the repository on each get. It is read only when the presenter is first
   * built, since the presenter provider below caches its result.
   */
  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<PersonInfo1Presenter> providePersonInfo1PresenterProvider;

  private DaggerPersonInfo1Component(PersonInfo1Module personInfo1ModuleParam, AppComponent appComponent) {
    this.appComponent = appComponent;

    initialize(personInfo1ModuleParam, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final PersonInfo1Module personInfo1ModuleParam, final AppComponent appComponent) {
    this.commonRepositoryProvider = new AppComponentCommonRepositoryProvider(appComponent);

    // DoubleCheck makes the first get build the presenter and every later get return that same
    // instance. Two inject calls on one component therefore share one presenter.
    this.providePersonInfo1PresenterProvider = DoubleCheck.provider(PersonInfo1Module_ProvidePersonInfo1PresenterFactory.create(personInfo1ModuleParam, commonRepositoryProvider));
  }

  @Override
  public void inject(PersonInfo1Fragment fragment) {
    injectPersonInfo1Fragment(fragment);
  }

  private PersonInfo1Fragment injectPersonInfo1Fragment(PersonInfo1Fragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, providePersonInfo1PresenterProvider.get());
    // The presenter is set first through the base-fragment injector, then the file service. A null
    // fileService from appComponent throws NullPointerException instead of being injected.
    PersonInfo1Fragment_MembersInjector.injectFileService(instance, Preconditions.checkNotNull(appComponent.fileService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private PersonInfo1Module personInfo1Module;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder personInfo1Module(PersonInfo1Module personInfo1Module) {
      this.personInfo1Module = Preconditions.checkNotNull(personInfo1Module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * build throws IllegalStateException if personInfo1Module or appComponent was never set. The
     * two setters already reject null arguments.
     */
    public PersonInfo1Component build() {
      Preconditions.checkBuilderRequirement(personInfo1Module, PersonInfo1Module.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPersonInfo1Component(personInfo1Module, appComponent);
    }
  }

  /**
   * Turns AppComponent.commonRepository into a Provider. A null result becomes a
   * NullPointerException with the message below.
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
}
