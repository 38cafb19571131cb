/*
 * Declares the fragment-scoped injector for PersonInfo2Fragment, which takes its repository and
 * file service from AppComponent and its presenter from PersonInfo2Module.
 */
package com.garrotro.lovechat.ui.index.base.personinfo2.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.ui.index.base.personinfo2.PersonInfo2Fragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = {PersonInfo2Module.class})
public interface PersonInfo2Component {
    void inject(PersonInfo2Fragment personInfo2Fragment);

}
