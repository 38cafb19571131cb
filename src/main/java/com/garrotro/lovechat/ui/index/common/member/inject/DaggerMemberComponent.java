/*
 * Generated Dagger component for the membership screen. Building it requires a MemberModule and an
 * AppComponent. initialize links a repository provider backed by AppComponent to the module's
 * presenter factory and caches that factory with DoubleCheck. Each inject call on one component
 * instance therefore writes the same MemberPresenter into the fragment's base presenter field.
 */
package com.garrotro.lovechat.ui.index.common.member.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.common.member.MemberFragment;
import com.garrotro.lovechat.ui.index.common.member.MemberPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the fragment's presenter from MemberModule and the repository from AppComponent.
 */
public final class DaggerMemberComponent implements MemberComponent {
  /**
   * Used only by the presenter factory, so under DoubleCheck it is read once, when the first
   * presenter is created.
   */
  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<MemberPresenter> provideMemberPresenterProvider;

  private DaggerMemberComponent(MemberModule memberModuleParam, AppComponent appComponentParam) {

    initialize(memberModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final MemberModule memberModuleParam, final AppComponent appComponentParam) {
    this.commonRepositoryProvider = new com_garrotro_lovechat_app_di_AppComponent_commonRepository(appComponentParam);
    // DoubleCheck caches the first presenter, so repeated injects on this component share it; each
    // new component built in ComponentInject gets a new one.
    this.provideMemberPresenterProvider = DoubleCheck.provider(MemberModule_ProvideMemberPresenterFactory.create(memberModuleParam, commonRepositoryProvider));
  }

  @Override
  public void inject(MemberFragment fragment) {
    // Delegates to the private helper and ignores the instance it returns.
    injectMemberFragment(fragment);
  }

  private MemberFragment injectMemberFragment(MemberFragment instance) {
    // Only mPresenter is injected here.
    BaseFragment_MembersInjector.injectMPresenter(instance, provideMemberPresenterProvider.get());
    return instance;
  }

  /**
   * Exposes AppComponent.commonRepository as a Provider, calling it again on each get and
   * rejecting a null result with NullPointerException.
   */
  private static class com_garrotro_lovechat_app_di_AppComponent_commonRepository implements Provider<CommonRepository> {
    private final AppComponent appComponent;

    com_garrotro_lovechat_app_di_AppComponent_commonRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonRepository get() {
      return Preconditions.checkNotNull(appComponent.commonRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The setters reject null immediately and can be chained; calling a setter again replaces the
   * earlier value.
   */
  public static final class Builder {
    private MemberModule memberModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder memberModule(MemberModule memberModule) {
      this.memberModule = Preconditions.checkNotNull(memberModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MemberComponent build() {
      // Both the module and appComponent must be set; a missing one makes build throw
      // IllegalStateException.
      Preconditions.checkBuilderRequirement(memberModule, MemberModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Only the two collected values are handed over, so reusing this builder later does not
      // change a component that has already been built.
      return new DaggerMemberComponent(memberModule, appComponent);
    }
  }
}
