/*
 * Declares a fragment-scoped injector that fills a SubMarketFragment using SubMarketModule
 * bindings plus those exposed by AppComponent.
 */
package com.garrotro.lovechat.ui.index.common.market.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.ui.index.common.market.SubMarketFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = {SubMarketModule.class})
public interface SubMarketComponent {
    void inject(SubMarketFragment fragment);
}
