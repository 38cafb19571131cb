/*
 * Builds the object graph that fills SystemMessageFragment's presenter. The Builder collects a
 * SystemMessageModule and an AppComponent, and the constructor wires the providers in initialize.
 * The repository comes from the AppComponent through a small adapter provider. The presenter
 * factory is wrapped in DoubleCheck, so each component instance creates at most one presenter and
 * reuses it on every inject call.
 */
package com.garrotro.lovechat.ui.index.message.system.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.message.system.SystemMessageFragment;
import com.garrotro.lovechat.ui.index.message.system.SystemMessagePresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSystemMessageComponent implements SystemMessageComponent {
  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<SystemMessagePresenter> provideSystemMessagePresenterProvider;

  private DaggerSystemMessageComponent(
      SystemMessageModule systemMessageModuleParam, AppComponent appComponentParam) {
    initialize(systemMessageModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final SystemMessageModule systemMessageModuleParam, final AppComponent appComponentParam) {
    // The repository provider is assigned first because it is passed into the presenter factory
    // below; swapping the two statements would hand the factory a null provider.
    this.commonRepositoryProvider =
        new AppComponentCommonRepositoryProvider(appComponentParam);

    // DoubleCheck keeps the first result, so the repository is fetched and the presenter built
    // only on the first get, which is the first inject.
    this.provideSystemMessagePresenterProvider =
        DoubleCheck.provider(
            SystemMessageModule_ProvideSystemMessagePresenterFactory.create(
                systemMessageModuleParam, commonRepositoryProvider));
  }

  @Override
  public void inject(SystemMessageFragment fragment) {
    injectSystemMessageFragment(fragment);
  }

  private SystemMessageFragment injectSystemMessageFragment(SystemMessageFragment instance) {
    // Writes the presenter into the mPresenter member that the base fragment declares; injecting
    // twice through the same component assigns the same presenter instance.
    BaseFragment_MembersInjector.injectMPresenter(
        instance, provideSystemMessagePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SystemMessageModule systemMessageModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder systemMessageModule(SystemMessageModule systemMessageModule) {
      this.systemMessageModule = Preconditions.checkNotNull(systemMessageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both setters must have been called. checkBuilderRequirement throws IllegalStateException
     * naming the missing class, while the setters themselves reject null right away.
     */
    public SystemMessageComponent build() {
      Preconditions.checkBuilderRequirement(systemMessageModule, SystemMessageModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSystemMessageComponent(systemMessageModule, appComponent);
    }
  }

  private static class AppComponentCommonRepositoryProvider implements Provider<CommonRepository> {
    private final AppComponent appComponent;

    AppComponentCommonRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonRepository get() {
      return Preconditions.checkNotNull(
          appComponent.commonRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
