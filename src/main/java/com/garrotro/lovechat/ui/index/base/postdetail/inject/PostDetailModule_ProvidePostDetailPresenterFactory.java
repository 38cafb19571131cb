/*
 * Dagger factory for PostDetailPresenter: get() reads a repository from iModelProvider and passes
 * it to the module's provide method, whose result must not be null. DaggerPostDetailComponent
 * wraps this factory in DoubleCheck, so there it runs once per component.
 */
package com.garrotro.lovechat.ui.index.base.postdetail.inject;

import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.base.postdetail.PostDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a new PostDetailPresenter on every get() from a repository taken from iModelProvider.
 */
public final class PostDetailModule_ProvidePostDetailPresenterFactory implements Factory<PostDetailPresenter> {
  private final PostDetailModule module;

  private final Provider<CommonRepository> iModelProvider;

  public PostDetailModule_ProvidePostDetailPresenterFactory(PostDetailModule module, Provider<CommonRepository> iModelProvider) {
    this.module = module;
    this.iModelProvider = iModelProvider;
  }

  @Override
  public PostDetailPresenter get() {
    // Pulls the repository on every call, before the module builds the presenter.
    return providePostDetailPresenter(module, iModelProvider.get());
  }

  public static PostDetailModule_ProvidePostDetailPresenterFactory create(PostDetailModule module, Provider<CommonRepository> iModelProvider) {
    return new PostDetailModule_ProvidePostDetailPresenterFactory(module, iModelProvider);
  }

  /**
   * Usable without a factory instance; throws NullPointerException if the module returns null.
   */
  public static PostDetailPresenter providePostDetailPresenter(PostDetailModule instance, CommonRepository iModel) {
    return Preconditions.checkNotNull(instance.providePostDetailPresenter(iModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
