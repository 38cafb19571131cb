/*
 * Declares empty view and presenter roles that extend only the base IView and IPresenter.
 */
package com.garrotro.lovechat.ui.index.haonan;

import com.garrotro.lovechat.app.base.IPresenter;
import com.garrotro.lovechat.app.base.IView;

public interface HaoNanContractYK {
    interface View extends IView {
    }
    interface Presenter extends IPresenter {
    }
}
