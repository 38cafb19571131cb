/*
 * Supplies the auth screen's objects from the one AuthFragment given to the constructor: the
 * fragment itself, its view role, and a presenter built over the shared repository.
 */
package com.garrotro.lovechat.ui.index.common.auth.inject;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.common.auth.AuthContract;
import com.garrotro.lovechat.ui.index.common.auth.AuthFragment;
import com.garrotro.lovechat.ui.index.common.auth.AuthPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * 身份验证模块
 */

@Module
public class AuthModule {

    private AuthFragment rxFragment;

    public AuthModule(AuthFragment rxFragment) {
        this.rxFragment = rxFragment;
    }


    @FragmentScope
    @Provides
    public AuthFragment provideAuthFragment() {
        return rxFragment;
    }

    @FragmentScope
    @Provides
    public AuthPresenter provideAuthPresenter(CommonRepository iModel) {
        // The same fragment serves as both the presenter's view and its lifecycle owner.
        return new AuthPresenter(iModel, rxFragment, rxFragment);
    }

    /**
     * The view is the fragment passed in, which is the same instance that provideAuthFragment
     * returns.
     */
    @FragmentScope
    @Provides
    public AuthContract.View provideView(AuthFragment fragment) {
        return fragment;
    }

}
