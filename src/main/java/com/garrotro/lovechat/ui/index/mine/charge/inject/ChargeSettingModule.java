/*
 * A Dagger module that holds the fragment given to its constructor. It hands that fragment out as
 * itself and as the contract View, and it builds the presenter from it and a repository from the
 * app graph. All three bindings are fragment-scoped.
 */
package com.garrotro.lovechat.ui.index.mine.charge.inject;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.data.source.AppHaoNanRepository;
import com.garrotro.lovechat.ui.index.mine.charge.ChargeSettingContract;
import com.garrotro.lovechat.ui.index.mine.charge.ChargeSettingFragment;
import com.garrotro.lovechat.ui.index.mine.charge.ChargeSettingPresenter;

import dagger.Provides;

@dagger.Module
public class ChargeSettingModule {
  private ChargeSettingFragment rxFragment;

  public ChargeSettingModule(ChargeSettingFragment rxFragment) {
    this.rxFragment = rxFragment;
  }

  @FragmentScope
  @Provides
  public ChargeSettingFragment provideChargeSettingFragment() {
    return rxFragment;
  }


  @FragmentScope
  @Provides
  public ChargeSettingPresenter provideChargeSettingPresenter(AppHaoNanRepository iModel) {
    // The same fragment is passed as both the view and the rx fragment argument.
    return new ChargeSettingPresenter(iModel, rxFragment, rxFragment);
  }

  @FragmentScope
  @Provides
  public ChargeSettingContract.View provideView(ChargeSettingFragment fragment) {
    return fragment;
  }
}
