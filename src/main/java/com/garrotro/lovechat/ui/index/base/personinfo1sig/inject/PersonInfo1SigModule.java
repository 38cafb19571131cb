/*
 * Supplies the PersonInfo1Sig screen's bindings, all drawn from the single fragment passed to the
 * constructor. The same fragment instance serves both as the fragment binding and as the View
 * binding. The presenter is built from the shared repository plus that fragment, passed twice.
 * Each provider is marked fragment-scoped.
 */
package com.garrotro.lovechat.ui.index.base.personinfo1sig.inject;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.base.personinfo1sig.PersonInfo1SigContract;
import com.garrotro.lovechat.ui.index.base.personinfo1sig.PersonInfo1SigFragment;
import com.garrotro.lovechat.ui.index.base.personinfo1sig.PersonInfo1SigPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * 提供当前页面依赖
 */
@Module
public class PersonInfo1SigModule {
    private PersonInfo1SigFragment rxFragment;

    public PersonInfo1SigModule(PersonInfo1SigFragment rxFragment) {
        this.rxFragment = rxFragment;
    }

    @FragmentScope
    @Provides
    public PersonInfo1SigFragment providePersonInfo1SigFragment() {
        return rxFragment;
    }

    @FragmentScope
    @Provides
    public PersonInfo1SigPresenter providePersonInfo1SigPresenter(
            CommonRepository iModel) {
        return new PersonInfo1SigPresenter(iModel, rxFragment, rxFragment);
    }

    @FragmentScope
    @Provides
    public PersonInfo1SigContract.View provideView(PersonInfo1SigFragment fragment) {
        return fragment;
    }


}
