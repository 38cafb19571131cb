/*
 * Holds the FindPWDFragment passed to its constructor and hands it out both as the fragment and as
 * FindPWDContract.View. It also builds a FindPWDPresenter from the repository and that same
 * fragment.
 */
package com.garrotro.lovechat.ui.index.base.findpwd.inject;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.base.findpwd.FindPWDContract;
import com.garrotro.lovechat.ui.index.base.findpwd.FindPWDFragment;
import com.garrotro.lovechat.ui.index.base.findpwd.FindPWDPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * 1. 在Module中我们需要传入Fragment的实例（通过构造函数传入）
 * 2.提供Presenter的注入
 */
@Module
public class FindPWDModule {

    private FindPWDFragment rxFragment;

    public FindPWDModule(FindPWDFragment rxFragment) {
        this.rxFragment = rxFragment;
    }

    @FragmentScope
    @Provides
    public FindPWDFragment provideFindPWDFragment() {
        return this.rxFragment;
    }

    @FragmentScope
    @Provides
    public FindPWDPresenter provideFindPWDPresenter(CommonRepository commonRepository) {
        // A new presenter on each call; the DoubleCheck wrapper in DaggerFindPWDComponent keeps
        // the first one.
        return new FindPWDPresenter(commonRepository, rxFragment, rxFragment);
    }

    @FragmentScope
    @Provides
    public FindPWDContract.View provideView(FindPWDFragment rxFragment) {
        return rxFragment;
    }
}
