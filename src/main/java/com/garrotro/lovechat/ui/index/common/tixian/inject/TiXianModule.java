/*
 * Holds the fragment it was constructed with and supplies it three ways: as itself, as
 * TiXianContract.View, and inside a new TiXianPresenter built with the given repository. All three
 * bindings are fragment-scoped.
 */
package com.garrotro.lovechat.ui.index.common.tixian.inject;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.common.tixian.TiXianContract;
import com.garrotro.lovechat.ui.index.common.tixian.TiXianFragment;
import com.garrotro.lovechat.ui.index.common.tixian.TiXianPresenter;

import dagger.Provides;

@dagger.Module
public class TiXianModule {
    private TiXianFragment rxFragment;

    public TiXianModule(TiXianFragment fragment) {
        this.rxFragment = fragment;
    }

    @FragmentScope
    @Provides
    public TiXianFragment provideTiXianFragment() {
        return rxFragment;
    }


    @FragmentScope
    @Provides
    public TiXianPresenter provideTiXianPresenter(CommonRepository commonRepository) {
        // The same fragment is passed as both the view and the lifecycle owner, so the presenter's
        // callbacks and request binding follow that fragment.
        return new TiXianPresenter(commonRepository, rxFragment, rxFragment);
    }

    @FragmentScope
    @Provides
    public TiXianContract.View provideView(TiXianFragment fragment) {
        return fragment;
    }

}
