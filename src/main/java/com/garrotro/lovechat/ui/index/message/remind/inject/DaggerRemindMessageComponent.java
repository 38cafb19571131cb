/*
 * Builds the object graph for the remind-message screen. The Builder collects a
 * RemindMessageModule and an AppComponent, and build() passes both to the private constructor,
 * where initialize() wires the providers once. The CommonRepository is read from the AppComponent
 * and fed to the presenter factory. That factory is wrapped in DoubleCheck, so one component hands
 * out a single presenter. inject() then writes that presenter into the fragment through
 * BaseFragment_MembersInjector.
 */
package com.garrotro.lovechat.ui.index.message.remind.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.message.remind.RemindMessageFragment;
import com.garrotro.lovechat.ui.index.message.remind.RemindMessagePresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRemindMessageComponent implements RemindMessageComponent {
  /**
   * Reads the repository from the parent AppComponent on every get(); nothing is cached at this
   * level.
   */
  private Provider<CommonRepository> commonRepositoryProvider;

  /**
   * DoubleCheck-wrapped: the first get() creates the presenter, and later calls on the same
   * component return that same instance.
   */
  private Provider<RemindMessagePresenter> provideRemindMessagePresenterProvider;

  private DaggerRemindMessageComponent(RemindMessageModule remindMessageModuleParam, AppComponent appComponentParam) {

    initialize(remindMessageModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final RemindMessageModule remindMessageModuleParam, final AppComponent appComponentParam) {

    this.commonRepositoryProvider =
        new AppComponentCommonRepositoryProvider(appComponentParam);

    // Must run after commonRepositoryProvider is assigned, because the factory captures that
    // provider reference at this point.
    this.provideRemindMessagePresenterProvider =
        DoubleCheck.provider(
            RemindMessageModule_ProvideRemindMessagePresenterFactory.create(
                remindMessageModuleParam, commonRepositoryProvider));
  }

  @Override
  public void inject(RemindMessageFragment fragment) {
    injectRemindMessageFragment(fragment);
  }

  private RemindMessageFragment injectRemindMessageFragment(RemindMessageFragment instance) {
    // Only the presenter field is set. Injecting twice on one component reuses the one scoped
    // presenter.
    BaseFragment_MembersInjector.injectMPresenter(
        instance, provideRemindMessagePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private RemindMessageModule remindMessageModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder remindMessageModule(RemindMessageModule remindMessageModule) {
      this.remindMessageModule = Preconditions.checkNotNull(remindMessageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both setters must be called first. A missing module or AppComponent fails here with
     * IllegalStateException instead of at injection time.
     */
    public RemindMessageComponent build() {
      if (remindMessageModule == null) {
        throw new IllegalStateException(
            RemindMessageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRemindMessageComponent(remindMessageModule, appComponent);
    }
  }

  private static class AppComponentCommonRepositoryProvider implements Provider<CommonRepository> {
    private final AppComponent appComponent;

    AppComponentCommonRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonRepository get() {
      // A null repository from the AppComponent throws NullPointerException with this message when
      // the presenter is first created.
      return Preconditions.checkNotNull(appComponent.commonRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
