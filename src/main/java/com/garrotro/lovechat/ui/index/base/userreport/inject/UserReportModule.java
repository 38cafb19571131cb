/*
 * Supplies the user report fragment, its presenter and its view contract from the one fragment
 * passed to the constructor. The presenter is built from a repository and that fragment.
 */
package com.garrotro.lovechat.ui.index.base.userreport.inject;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.base.userreport.UserReportContract;
import com.garrotro.lovechat.ui.index.base.userreport.UserReportFragment;
import com.garrotro.lovechat.ui.index.base.userreport.UserReportPresenter;

import dagger.Provides;

@dagger.Module
public class UserReportModule {
    private UserReportFragment rxFragment;

    @FragmentScope
    @Provides
    public UserReportFragment provideUserReportFragment(){
        return rxFragment;
    }

    @FragmentScope
    @Provides
    public UserReportPresenter provideUserReportPresenter(CommonRepository repositoryManager){
        // The stored fragment is passed as both the second and third presenter argument. The
        // injected fragment is not used here.
        return new UserReportPresenter(repositoryManager, rxFragment, rxFragment);
    }

    @FragmentScope
    @Provides
    public UserReportContract.View provideView(UserReportFragment rxFragment){
        return rxFragment;
    }

    /**
     * The fragment must be given at construction. If it is null, the generated fragment factory
     * throws when the fragment is requested.
     */
    public UserReportModule(UserReportFragment rxFragment){
        this.rxFragment = rxFragment;
    }

}
