/*
 * Implements ChatMemberComponent. A Builder collects the module and the AppComponent, both
 * required, and the constructor then wires a repository provider that reads from AppComponent plus
 * a memoized presenter provider built on it. inject() places that presenter into the fragment's
 * mPresenter field through the base fragment's injector. As a result, every fragment injected by
 * one component instance shares one presenter.
 */
package com.garrotro.lovechat.ui.index.common.chatmember.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.common.chatmember.ChatMemberFragment;
import com.garrotro.lovechat.ui.index.common.chatmember.ChatMemberPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerChatMemberComponent implements ChatMemberComponent {
  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<ChatMemberPresenter> provideChatMemberPresenterProvider;

  private DaggerChatMemberComponent(ChatMemberModule chatMemberModuleParam,
      AppComponent appComponentParam) {
    initialize(chatMemberModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ChatMemberModule chatMemberModuleParam,
      final AppComponent appComponentParam) {
    this.commonRepositoryProvider = new AppComponentCommonRepositoryProvider(appComponentParam);
    // DoubleCheck makes the presenter lazy and memoized: the first get() builds it through the
    // module, and later calls return that same object.
    this.provideChatMemberPresenterProvider = DoubleCheck.provider(ChatMemberModule_ProvideChatMemberPresenterFactory.create(chatMemberModuleParam, commonRepositoryProvider));
  }

  @Override
  public void inject(ChatMemberFragment fragment) {
    injectChatMemberFragment(fragment);
  }

  private ChatMemberFragment injectChatMemberFragment(ChatMemberFragment instance) {
    // Only mPresenter is set. A second inject on this component gets the presenter already built,
    // not a fresh one.
    BaseFragment_MembersInjector.injectMPresenter(instance, provideChatMemberPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ChatMemberModule chatMemberModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder chatMemberModule(ChatMemberModule chatMemberModule) {
      this.chatMemberModule = Preconditions.checkNotNull(chatMemberModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ChatMemberComponent build() {
      // build() throws if either setter was never called, while the setters themselves reject null
      // arguments, so both dependencies are present before construction.
      Preconditions.checkBuilderRequirement(chatMemberModule, ChatMemberModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerChatMemberComponent(chatMemberModule, appComponent);
    }
  }

  private static class AppComponentCommonRepositoryProvider implements Provider<CommonRepository> {
    private final AppComponent appComponent;

    AppComponentCommonRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonRepository get() {
      // AppComponent is asked on every get(), and a null repository fails here rather than inside
      // the presenter.
      return Preconditions.checkNotNull(appComponent.commonRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
