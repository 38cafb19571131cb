/*
 * Supplies the name screen's fragment, view and presenter, all from the one fragment instance
 * passed to the constructor. That same object is both the view the presenter reports to and the
 * fragment whose lifecycle bounds its requests.
 */
package com.garrotro.lovechat.ui.index.base.personinfo1name.inject;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.base.personinfo1name.PersonInfo1NameContract;
import com.garrotro.lovechat.ui.index.base.personinfo1name.PersonInfo1NameFragment;
import com.garrotro.lovechat.ui.index.base.personinfo1name.PersonInfo1NamePresenter;

import dagger.Module;
import dagger.Provides;

/**
 * 1. 在Module中我们需要传入Fragment的实例（通过构造函数传入）
 * 2.提供Presenter的注入
 */
@Module
public class PersonInfo1NameModule {

    /**
     * Set once in the constructor; every provider method reads it.
     */
    private PersonInfo1NameFragment rxFragment;

    public PersonInfo1NameModule(PersonInfo1NameFragment rxFragment) {
        this.rxFragment = rxFragment;
    }

    @FragmentScope
    @Provides
    public PersonInfo1NameFragment providePersonInfo1NameFragment() {
        return this.rxFragment;
    }

    @FragmentScope
    @Provides
    public PersonInfo1NamePresenter providePersonInfo1NamePresenter(CommonRepository commonRepository) {
        // rxFragment is passed twice: once as the view that receives saveOk and loading calls, and
        // once as the fragment whose lifecycle limits the save request.
        return new PersonInfo1NamePresenter(commonRepository, rxFragment, rxFragment);
    }

    @FragmentScope
    @Provides
    public PersonInfo1NameContract.View provideView(PersonInfo1NameFragment rxFragment) {
        return rxFragment;
    }
}
