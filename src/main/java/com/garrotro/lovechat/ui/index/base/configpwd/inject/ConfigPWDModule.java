/*
 * Dagger module built around one fragment, given at construction, that serves it in three roles.
 * It provides the fragment itself and the fragment as the contract View. It also builds a
 * ConfigPWDPresenter with the repository from the graph and the same fragment passed as both its
 * view and its fragment. Every provider is marked FragmentScope.
 */
package com.garrotro.lovechat.ui.index.base.configpwd.inject;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.base.configpwd.ConfigPWDContract;
import com.garrotro.lovechat.ui.index.base.configpwd.ConfigPWDFragment;
import com.garrotro.lovechat.ui.index.base.configpwd.ConfigPWDPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class ConfigPWDModule {

    private ConfigPWDFragment rxFragment;

    public ConfigPWDModule(ConfigPWDFragment rxFragment) {
        this.rxFragment = rxFragment;
    }

    @FragmentScope
    @Provides
    public ConfigPWDFragment provideConfigPWDFragment() {
        return rxFragment;
    }

    @FragmentScope
    @Provides
    public ConfigPWDPresenter provideConfigPWDPresenter(CommonRepository repository) {
        // The fragment is passed twice because it serves both as the view the presenter updates
        // and as the fragment whose Activity opTx uses.
        return new ConfigPWDPresenter(repository, rxFragment, rxFragment);
    }

    @FragmentScope
    @Provides
    public ConfigPWDContract.View provideView(ConfigPWDFragment rxFragment) {
        return rxFragment;
    }
}
