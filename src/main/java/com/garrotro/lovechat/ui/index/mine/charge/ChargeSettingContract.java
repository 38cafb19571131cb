/*
 * Names the view and presenter interfaces for the charge settings screen; neither adds methods to
 * its base.
 */
package com.garrotro.lovechat.ui.index.mine.charge;

import com.garrotro.lovechat.app.base.IPresenter;
import com.garrotro.lovechat.app.base.IView;

public class ChargeSettingContract {
  public interface Presenter extends IPresenter {


  }

  public interface View extends IView {

  }
}
