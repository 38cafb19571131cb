/*
 * Holds the fragment it was built with and supplies it three ways: as itself, as
 * LoginAccountContract.View, and as both view arguments of a new LoginAccountPresenter. The
 * presenter's repository comes from the graph. Each provider method is marked FragmentScope.
 */
package com.garrotro.lovechat.ui.index.base.loginaccount.inject;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.base.loginaccount.LoginAccountContract;
import com.garrotro.lovechat.ui.index.base.loginaccount.LoginAccountFragment;
import com.garrotro.lovechat.ui.index.base.loginaccount.LoginAccountPresenter;

import dagger.Module;
import dagger.Provides;

/**
LoginAccount 的 Module
 */
@Module
public class LoginAccountModule {

    private LoginAccountFragment rxFragment;

    public LoginAccountModule(LoginAccountFragment rxFragment){
        this.rxFragment = rxFragment;
    }

    @FragmentScope
    @Provides
    public LoginAccountFragment provideLoginAccountFragment(){
        return rxFragment;
    }

    @FragmentScope
    @Provides
    public LoginAccountPresenter provideLoginAccountPresenter(CommonRepository repository){
        // Passing the fragment twice means the presenter's view callbacks and its getActivity
        // calls both reach this same fragment.
        return new LoginAccountPresenter(repository,rxFragment,rxFragment);
    }

    @FragmentScope
    @Provides
    public LoginAccountContract.View  provideView(LoginAccountFragment fragment){
        return fragment;
    }

}
