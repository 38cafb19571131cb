/*
 * Dagger module for the charge-love screen. It holds the fragment passed in at construction and
 * serves it as the fragment itself and as the contract's View. It also passes it into a new
 * presenter built around a CommonRepository from the app graph. All three bindings are marked
 * fragment-scoped.
 */
package com.garrotro.lovechat.ui.index.common.love.inject;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.common.love.ChargeLoveContract;
import com.garrotro.lovechat.ui.index.common.love.ChargeLoveFragment;
import com.garrotro.lovechat.ui.index.common.love.ChargeLovePresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class ChargeLoveModule {

    /**
     * Fragment supplied by the caller; every binding in this module returns or wraps this same
     * object.
     */
    private ChargeLoveFragment rxFragment;

    /**
     * 构造函数，供外部实例化
     */
    public ChargeLoveModule(ChargeLoveFragment rxFragment) {
        this.rxFragment = rxFragment;
    }

    @FragmentScope
    @Provides
    public ChargeLoveFragment provideChargeLoveFragment(){
        return rxFragment;
    }

    /**
     * 提供本层的Presenter
     */
    @FragmentScope
    @Provides
    public ChargeLovePresenter provideChargeLovePresenter(CommonRepository repository){
        // The held fragment fills both trailing presenter parameters, next to the repository
        // injected from the app graph.
        return new ChargeLovePresenter(repository,rxFragment,rxFragment);
    }

    @FragmentScope
    @Provides
    public ChargeLoveContract.View provideView(ChargeLoveFragment loginFragment) {
        return loginFragment;
    }
}
