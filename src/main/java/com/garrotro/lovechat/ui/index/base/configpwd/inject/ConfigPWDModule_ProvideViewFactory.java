/*
 * Dagger factory for the contract View. get takes the fragment from its provider and passes it to
 * the module's provideView, which returns that same object. Preconditions.checkNotNull turns a
 * null result into an error that carries the non-Nullable message.
 */
package com.garrotro.lovechat.ui.index.base.configpwd.inject;

import com.garrotro.lovechat.ui.index.base.configpwd.ConfigPWDContract;
import com.garrotro.lovechat.ui.index.base.configpwd.ConfigPWDFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigPWDModule_ProvideViewFactory implements Factory<ConfigPWDContract.View> {
  private final ConfigPWDModule module;

  private final Provider<ConfigPWDFragment> fragmentProvider;

  public ConfigPWDModule_ProvideViewFactory(ConfigPWDModule module,
      Provider<ConfigPWDFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ConfigPWDContract.View get() {
    return provideView(module, fragmentProvider.get());
  }

  public static ConfigPWDModule_ProvideViewFactory create(ConfigPWDModule module,
      Provider<ConfigPWDFragment> fragmentProvider) {
    return new ConfigPWDModule_ProvideViewFactory(module, fragmentProvider);
  }

  public static ConfigPWDContract.View provideView(ConfigPWDModule instance,
      ConfigPWDFragment fragment) {
    return Preconditions.checkNotNull(instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
