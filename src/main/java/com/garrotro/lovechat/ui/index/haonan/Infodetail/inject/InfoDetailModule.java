/*
 * Hands the single InfoDetailFragment passed to the constructor to the component three ways: as
 * the fragment, as the contract view, and as both the view and the lifecycle argument of a new
 * presenter. All three are fragment-scoped, so one component yields one presenter.
 */
package com.garrotro.lovechat.ui.index.haonan.Infodetail.inject;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.haonan.Infodetail.InfoDetailContract;
import com.garrotro.lovechat.ui.index.haonan.Infodetail.InfoDetailFragment;
import com.garrotro.lovechat.ui.index.haonan.Infodetail.InfoDetailPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the profile fragment, its view and its presenter. The fragment must be passed in before
 * the component is built.
 */
@Module
public class InfoDetailModule {
    private InfoDetailFragment rxFragment;

    public InfoDetailModule(InfoDetailFragment rxFragment) {
        this.rxFragment = rxFragment;
    }

    @FragmentScope
    @Provides
    public InfoDetailFragment provideInfoDetailFragment() {
        return rxFragment;
    }

    @FragmentScope
    @Provides
    public InfoDetailPresenter provideInfoDetailPresenter(CommonRepository iModel) {
        // Uses the stored field rather than an injected fragment, so the same fragment serves as
        // the view and as the source of bindToLifecycle.
        return new InfoDetailPresenter(iModel, rxFragment, rxFragment);
    }

    @FragmentScope
    @Provides
    public InfoDetailContract.View provideView(InfoDetailFragment rxFragment) {
        // The parameter is supplied by provideInfoDetailFragment, so it is the same fragment as
        // the field.
        return rxFragment;
    }
}
