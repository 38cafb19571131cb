/*
 * Builds the block screen's object graph and injects the fragment. The builder needs both a
 * BlockModule and an AppComponent before build. initialize then wires a repository provider that
 * reads from AppComponent and a presenter provider over BlockModule. inject fetches the presenter
 * and sets it on the fragment through BaseFragment_MembersInjector.
 */
package com.garrotro.lovechat.ui.index.mine.block.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.mine.block.BlockFragment;
import com.garrotro.lovechat.ui.index.mine.block.BlockPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBlockComponent implements BlockComponent {
  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<BlockPresenter> provideBlockPresenterProvider;

  private DaggerBlockComponent(BlockModule blockModuleParam, AppComponent appComponentParam) {

    initialize(blockModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final BlockModule blockModuleParam, final AppComponent appComponentParam) {
    this.commonRepositoryProvider = new com_garrotro_lovechat_app_di_AppComponent_commonRepository(appComponentParam);
    // DoubleCheck makes this provider create one presenter per component and return it again on
    // later gets, which matches the FragmentScope on the module method.
    this.provideBlockPresenterProvider = DoubleCheck.provider(BlockModule_ProvideBlockPresenterFactory.create(blockModuleParam, commonRepositoryProvider));
  }

  @Override
  public void inject(BlockFragment fragment) {
    injectBlockFragment(fragment);
  }

  /**
   * Because the presenter is cached, every fragment this component injects receives the same
   * presenter, built around the fragment held by BlockModule.
   */
  private BlockFragment injectBlockFragment(BlockFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, provideBlockPresenterProvider.get());
    return instance;
  }

  private static class com_garrotro_lovechat_app_di_AppComponent_commonRepository implements Provider<CommonRepository> {
    private final AppComponent appComponent;

    com_garrotro_lovechat_app_di_AppComponent_commonRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonRepository get() {
      // The repository is read from AppComponent on each get; a null there throws here instead of
      // reaching the presenter.
      return Preconditions.checkNotNull(appComponent.commonRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private BlockModule blockModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder blockModule(BlockModule blockModule) {
      this.blockModule = Preconditions.checkNotNull(blockModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public BlockComponent build() {
      // build throws if either setter was skipped, because neither argument has a default.
      Preconditions.checkBuilderRequirement(blockModule, BlockModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerBlockComponent(blockModule, appComponent);
    }
  }
}
