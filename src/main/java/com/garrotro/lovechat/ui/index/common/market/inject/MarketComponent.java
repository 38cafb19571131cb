/*
 * Declares a fragment-scoped injector that fills a MarketFragment using MarketModule bindings plus
 * those exposed by AppComponent.
 */
package com.garrotro.lovechat.ui.index.common.market.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.ui.index.common.market.MarketFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = {MarketModule.class})
public interface MarketComponent {
    void inject(MarketFragment fragment);
}
