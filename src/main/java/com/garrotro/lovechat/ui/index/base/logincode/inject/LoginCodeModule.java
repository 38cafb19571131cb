/*
 * Supplies the login-code screen's objects from one fragment captured at construction: the
 * fragment itself, the same fragment typed as the contract's View, and a presenter built on the
 * repository.
 */
package com.garrotro.lovechat.ui.index.base.logincode.inject;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.base.logincode.LoginCodeContract;
import com.garrotro.lovechat.ui.index.base.logincode.LoginCodeFragment;
import com.garrotro.lovechat.ui.index.base.logincode.LoginCodePresenter;

import dagger.Module;
import dagger.Provides;

/**
 * 1. 在Module中我们需要传入Fragment的实例（通过构造函数传入）
 * 2.提供Presenter的注入
 */
@Module
public class LoginCodeModule {

    private LoginCodeFragment rxFragment;

    public LoginCodeModule(LoginCodeFragment rxFragment) {
        this.rxFragment = rxFragment;
    }

    @FragmentScope
    @Provides
    public LoginCodeFragment provideLoginCodeFragment() {
        return this.rxFragment;
    }

    @FragmentScope
    @Provides
    public LoginCodePresenter provideLoginCodePresenter(CommonRepository commonRepository) {
        // The captured fragment is passed twice, once as the presenter's view and once as the
        // fragment the presenter binds lifecycle work to.
        return new LoginCodePresenter(commonRepository, rxFragment, rxFragment);
    }
    @FragmentScope
    @Provides
    public LoginCodeContract.View provideView(LoginCodeFragment rxFragment) {
        return rxFragment;
    }
}
