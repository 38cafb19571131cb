/*
 * Supplies the fragment itself, its presenter, and the fragment again as the contract View, all
 * from the single fragment instance passed to the constructor.
 */
package com.garrotro.lovechat.ui.index.base.personinfo2.inject;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.base.personinfo2.PersonInfo2Contract;
import com.garrotro.lovechat.ui.index.base.personinfo2.PersonInfo2Fragment;
import com.garrotro.lovechat.ui.index.base.personinfo2.PersonInfo2Presenter;

import dagger.Module;
import dagger.Provides;

@Module
public class PersonInfo2Module {

    private PersonInfo2Fragment rxFragment;

    public PersonInfo2Module(PersonInfo2Fragment rxFragment) {
        this.rxFragment = rxFragment;
    }

    @FragmentScope
    @Provides
    public PersonInfo2Fragment providePersonInfo2Fragment() {
        return rxFragment ;
    }

    @FragmentScope
    @Provides
    public PersonInfo2Presenter providePersonInfo2Presenter(CommonRepository iModel) {
        // The same fragment is passed twice: as the view the presenter reports to, and as the
        // lifecycle owner for its requests.
        return new PersonInfo2Presenter( iModel,rxFragment,rxFragment);
    }

    @FragmentScope
    @Provides
    public PersonInfo2Contract.View provideView(PersonInfo2Fragment rxFragment) {
        return rxFragment;
    }
}
