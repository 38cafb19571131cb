/*
 * Dagger's implementation of AttentionMessageComponent. The Builder collects the module and the
 * AppComponent, both required, and build() passes them to the constructor, which wires the
 * providers once in initialize. The repository comes from AppComponent through a small adapter
 * provider, and the presenter factory is wrapped in DoubleCheck. inject() then sets only the
 * fragment's mPresenter field, through BaseFragment_MembersInjector.
 */
package com.garrotro.lovechat.ui.index.message.attention.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.message.attention.AttentionMessageFragment;
import com.garrotro.lovechat.ui.index.message.attention.AttentionMessagePresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAttentionMessageComponent implements AttentionMessageComponent {
  /**
   * Adapter that reads CommonRepository from AppComponent each time get() is called.
   */
  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<AttentionMessagePresenter> provideAttentionMessagePresenterProvider;

  private DaggerAttentionMessageComponent(
      AttentionMessageModule attentionMessageModuleParam, AppComponent appComponentParam) {

    initialize(attentionMessageModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final AttentionMessageModule attentionMessageModuleParam, final AppComponent appComponentParam) {
    this.commonRepositoryProvider =
        new com_garrotro_lovechat_app_d_AppComponent_commonRepository(appComponentParam);
    // DoubleCheck caches the first presenter it builds, so every inject on this component instance
    // receives that same presenter.
    this.provideAttentionMessagePresenterProvider =
        DoubleCheck.provider(
            AttentionMessageModule_ProvideAttentionMessagePresenterFactory.create(
                attentionMessageModuleParam, commonRepositoryProvider));
  }

  @Override
  public void inject(AttentionMessageFragment fragment) {
    injectAttentionMessageFragment(fragment);
  }

  private AttentionMessageFragment injectAttentionMessageFragment(
      AttentionMessageFragment instance) {
    // Only mPresenter is assigned; this component touches no other fragment field.
    BaseFragment_MembersInjector.injectMPresenter(
        instance, provideAttentionMessagePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AttentionMessageModule attentionMessageModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder attentionMessageModule(AttentionMessageModule attentionMessageModule) {
      // A null argument is rejected here, when it is set, not later at build time.
      this.attentionMessageModule = Preconditions.checkNotNull(attentionMessageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public AttentionMessageComponent build() {
      // build() throws IllegalStateException if either setter was never called.
      Preconditions.checkBuilderRequirement(attentionMessageModule, AttentionMessageModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAttentionMessageComponent(attentionMessageModule, appComponent);
    }
  }

  private static class com_garrotro_lovechat_app_d_AppComponent_commonRepository implements Provider<CommonRepository> {
    private final AppComponent appComponent;

    com_garrotro_lovechat_app_d_AppComponent_commonRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonRepository get() {
      // No caching happens here; whether the same repository comes back each time depends on
      // AppComponent.commonRepository().
      return Preconditions.checkNotNull(appComponent.commonRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
