/*
 * Supplies the fragment-scoped objects of the PersonInfo1 screen, all built around the one
 * fragment given to the constructor. Its presenter method takes the repository from the component
 * graph.
 */
package com.garrotro.lovechat.ui.index.base.personinfo1.inject;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.base.personinfo1.PersonInfo1Contract;
import com.garrotro.lovechat.ui.index.base.personinfo1.PersonInfo1Fragment;
import com.garrotro.lovechat.ui.index.base.personinfo1.PersonInfo1Presenter;

import dagger.Module;
import dagger.Provides;

/**
 * 1. 在Module中我们需要传入Fragment的实例（通过构造函数传入）
 * 2.提供Presenter的注入
 */
@Module
public class PersonInfo1Module {

    private PersonInfo1Fragment rxFragment;

    public PersonInfo1Module(PersonInfo1Fragment rxFragment) {
        this.rxFragment = rxFragment;
    }

    @FragmentScope
    @Provides
    public PersonInfo1Fragment providePersonInfo1Fragment() {
        return this.rxFragment;
    }

    @FragmentScope
    @Provides
    public PersonInfo1Presenter providePersonInfo1Presenter(CommonRepository commonRepository) {
        // The same fragment is passed as the second and the third constructor argument.
        return new PersonInfo1Presenter(commonRepository, rxFragment, rxFragment);
    }

    @FragmentScope
    @Provides
    public PersonInfo1Contract.View provideView(PersonInfo1Fragment rxFragment) {
        return rxFragment;
    }
}
