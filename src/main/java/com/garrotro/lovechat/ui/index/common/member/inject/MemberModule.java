/*
 * Builds the member screen's Dagger bindings from the fragment given to the constructor; all three
 * providers are fragment-scoped, so one component hands out a single presenter.
 */
package com.garrotro.lovechat.ui.index.common.member.inject;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.common.member.MemberContract;
import com.garrotro.lovechat.ui.index.common.member.MemberFragment;
import com.garrotro.lovechat.ui.index.common.member.MemberPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class MemberModule {

    private MemberFragment rxFragment;

    public MemberModule(MemberFragment rxFragment) {
        this.rxFragment = rxFragment;
    }


    @FragmentScope
    @Provides
    public MemberFragment provideMemberFragment() {
        return rxFragment;
    }


    @FragmentScope
    @Provides
    public MemberPresenter provideMemberPresenter(CommonRepository repository) {
        // The same fragment that the constructor received fills both the view argument and the
        // third argument.
        return new MemberPresenter(repository, rxFragment, rxFragment);
    }

    @FragmentScope
    @Provides
    public MemberContract.View provideView(MemberFragment fragment) {
        // Dagger passes in the fragment from provideMemberFragment, so the contract view and the
        // fragment binding are one object.
        return fragment;
    }

}
