/*
 * The presenter for the charge settings screen. It only stores the repository, the view and the
 * fragment in BasePresenter's fields, because the fragment calls the service directly.
 */
package com.garrotro.lovechat.ui.index.mine.charge;

import com.garrotro.lovechat.base.mvp.BasePresenter;
import com.garrotro.lovechat.data.source.AppHaoNanRepository;

public class ChargeSettingPresenter extends BasePresenter<AppHaoNanRepository, ChargeSettingContract.View, ChargeSettingFragment> implements ChargeSettingContract.Presenter {


  public ChargeSettingPresenter(AppHaoNanRepository mModel, ChargeSettingContract.View mView, ChargeSettingFragment rxFragment) {
    this.mModel = mModel;
    this.mView = mView;
    this.rxFragment = rxFragment;
  }


}
