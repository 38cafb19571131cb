/*
 * Builds the dependency graph that gives a MessageFragment its MessagePresenter. The Builder
 * collects a MessageModule and an AppComponent. initialize chains a repository provider, which
 * reads from the AppComponent, into the module's presenter factory. inject then stores the
 * resulting presenter in the fragment's base-class field.
 */
package com.garrotro.lovechat.ui.index.message.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.message.MessageFragment;
import com.garrotro.lovechat.ui.index.message.MessagePresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMessageComponent implements MessageComponent {
  private Provider<CommonRepository> commonRepositoryProvider;

  /**
   * DoubleCheck memoizes this provider: the first get() calls the module's
   * provideMessagePresenter, and every later get() returns that same instance. This gives the
   * presenter its single-per-component lifetime.
   */
  private Provider<MessagePresenter> provideMessagePresenterProvider;

  private DaggerMessageComponent(
      MessageModule messageModuleParam, AppComponent appComponentParam) {
    initialize(messageModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      MessageModule messageModuleParam, AppComponent appComponentParam) {
    // This provider asks the AppComponent again on every get(). Reads are still limited, because
    // only the uncached presenter factory calls it, and that factory sits behind the caching
    // wrapper below.
    this.commonRepositoryProvider = new AppComponentCommonRepositoryProvider(appComponentParam);
    this.provideMessagePresenterProvider =
        DoubleCheck.provider(
            MessageModule_ProvideMessagePresenterFactory.create(
                messageModuleParam, commonRepositoryProvider));
  }

  @Override
  public void inject(MessageFragment fragment) {
    injectMessageFragment(fragment);
  }

  private MessageFragment injectMessageFragment(MessageFragment instance) {
    // The first inject builds the presenter here. Any later inject through the same component
    // instance receives that identical presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, provideMessagePresenterProvider.get());
    return instance;
  }

  private static class AppComponentCommonRepositoryProvider implements Provider<CommonRepository> {
    private final AppComponent appComponent;

    AppComponentCommonRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonRepository get() {
      // If the AppComponent returns null, this throws NullPointerException with this message. A
      // missing repository therefore fails at injection time, not later inside the presenter.
      return Preconditions.checkNotNull(
          appComponent.commonRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private MessageModule messageModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder messageModule(MessageModule messageModule) {
      this.messageModule = Preconditions.checkNotNull(messageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MessageComponent build() {
      // Calling build() without messageModule or appComponent throws IllegalStateException here.
      // The setters above already reject a null argument with NullPointerException.
      Preconditions.checkBuilderRequirement(messageModule, MessageModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMessageComponent(messageModule, appComponent);
    }
  }
}
