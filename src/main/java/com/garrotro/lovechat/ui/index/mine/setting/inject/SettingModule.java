/*
 * Dagger module for the settings screen: at fragment scope it provides the fragment given to its
 * constructor, a presenter built from the common repository and that fragment, and the same
 * fragment as SettingContract.View.
 */
package com.garrotro.lovechat.ui.index.mine.setting.inject;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.mine.setting.SettingContract;
import com.garrotro.lovechat.ui.index.mine.setting.SettingFragment;
import com.garrotro.lovechat.ui.index.mine.setting.SettingPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingModule {

    private SettingFragment rxFragment;

    public SettingModule(SettingFragment rxFragment) {
        this.rxFragment = rxFragment;
    }


    @FragmentScope
    @Provides
    public SettingFragment provideSettingFragment() {
        return rxFragment;
    }


    @FragmentScope
    @Provides
    public SettingPresenter provideSettingPresenter(CommonRepository repository) {
        // The one fragment fills both of the presenter's fragment arguments.
        return new SettingPresenter(repository, rxFragment, rxFragment);
    }

    @FragmentScope
    @Provides
    public SettingContract.View provideView(SettingFragment fragment) {
        // Dagger supplies the fragment from provideSettingFragment here, so the view and the
        // fragment are one instance.
        return fragment;
    }

}
