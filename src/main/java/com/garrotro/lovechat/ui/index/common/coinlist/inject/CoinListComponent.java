/*
 * Dagger component interface. Its generated builder takes an AppComponent and a CoinListModule,
 * and inject sets the fragment's presenter.
 */
package com.garrotro.lovechat.ui.index.common.coinlist.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.ui.index.common.coinlist.CoinListFragment;

import dagger.Component;

/**
 * Scoped per component instance; CommonRepository comes from AppComponent.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = CoinListModule.class)
public interface CoinListComponent {

    /**
     * Returns nothing; the fragment's fields are filled in place.
     */
    void inject(CoinListFragment fragment);

}
