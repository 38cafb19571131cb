/*
 * Wires the chat-more graph. The builder takes a ChatMoreModule and an AppComponent, and the
 * component wraps the app's repository in a provider and builds a cached presenter provider from
 * the module factory. Inject then places that presenter into a fragment through
 * BaseFragment_MembersInjector. Both builder inputs are required before build.
 */
package com.garrotro.lovechat.ui.index.message.chatmore.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.message.chatmore.ChatMoreFragment;
import com.garrotro.lovechat.ui.index.message.chatmore.ChatMorePresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChatMoreComponent implements ChatMoreComponent {
  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<ChatMorePresenter> provideChatMorePresenterProvider;

  private DaggerChatMoreComponent(ChatMoreModule chatMoreModuleParam,
      AppComponent appComponentParam) {
    initialize(chatMoreModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ChatMoreModule chatMoreModuleParam,
      final AppComponent appComponentParam) {
    this.commonRepositoryProvider = new CommonRepositoryProvider(appComponentParam);
    // DoubleCheck caches the first presenter, so every fragment injected through this component
    // instance receives the same ChatMorePresenter, which is built on the first injection.
    this.provideChatMorePresenterProvider = DoubleCheck.provider(ChatMoreModule_ProvideChatMorePresenterFactory.create(chatMoreModuleParam, commonRepositoryProvider));
  }

  @Override
  public void inject(ChatMoreFragment fragment) {
    injectChatMoreFragment(fragment);
  }

  private ChatMoreFragment injectChatMoreFragment(ChatMoreFragment instance) {
    // The presenter is created lazily here, and the repository is first requested from
    // AppComponent at that moment.
    BaseFragment_MembersInjector.injectMPresenter(instance, provideChatMorePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ChatMoreModule chatMoreModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder chatMoreModule(ChatMoreModule chatMoreModule) {
      // Passing null throws NullPointerException right away rather than at build time.
      this.chatMoreModule = Preconditions.checkNotNull(chatMoreModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ChatMoreComponent build() {
      // Build throws IllegalStateException naming the module class if either setter was never
      // called.
      Preconditions.checkBuilderRequirement(chatMoreModule, ChatMoreModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerChatMoreComponent(chatMoreModule, appComponent);
    }
  }

  private static class CommonRepositoryProvider implements Provider<CommonRepository> {
    private final AppComponent appComponent;

    CommonRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonRepository get() {
      // Delegates each get to AppComponent.commonRepository, so any caching is left to the app
      // component, and a null result throws NullPointerException.
      return Preconditions.checkNotNull(appComponent.commonRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
