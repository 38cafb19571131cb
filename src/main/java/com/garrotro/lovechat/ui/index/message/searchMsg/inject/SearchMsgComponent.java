/*
 * Declares a fragment-scoped Dagger component that draws on AppComponent and SearchMsgModule and
 * has one operation, injecting a SearchMsgFragment.
 */
package com.garrotro.lovechat.ui.index.message.searchMsg.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.ui.index.message.searchMsg.SearchMsgFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,modules = SearchMsgModule.class)
public interface SearchMsgComponent {

    void inject(SearchMsgFragment fragment);
}
