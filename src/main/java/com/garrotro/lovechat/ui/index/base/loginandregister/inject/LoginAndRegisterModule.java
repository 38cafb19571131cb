/*
 * Supplies the login-and-register fragment, its view contract and its presenter to the
 * fragment-scoped component, all built around the fragment given to the constructor.
 */
package com.garrotro.lovechat.ui.index.base.loginandregister.inject;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.base.loginandregister.LoginAndRegisterContract;
import com.garrotro.lovechat.ui.index.base.loginandregister.LoginAndRegisterFragment;
import com.garrotro.lovechat.ui.index.base.loginandregister.LoginAndRegisterPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginAndRegisterModule {

    private LoginAndRegisterFragment rxFragment;

    public LoginAndRegisterModule(LoginAndRegisterFragment rxFragment) {
        this.rxFragment = rxFragment;
    }

    @FragmentScope
    @Provides
    public LoginAndRegisterFragment provideLoginAndRegisterFragment() {
        return rxFragment;
    }

    @FragmentScope
    @Provides
    public LoginAndRegisterPresenter provideLoginAndRegisterPresenter(CommonRepository repository) {
        // Passes the stored fragment as both the view contract and the lifecycle owner, so the
        // fragment must implement LoginAndRegisterContract.View. Only the repository comes from
        // the graph.
        return new LoginAndRegisterPresenter(repository, rxFragment, rxFragment);
    }

    @FragmentScope
    @Provides
    public LoginAndRegisterContract.View provideView(LoginAndRegisterFragment fragment) {
        // Returns the fragment handed in by the graph, typed as the view contract.
        return fragment;
    }

}
