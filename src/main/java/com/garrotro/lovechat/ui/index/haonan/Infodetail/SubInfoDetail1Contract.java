/*
 * Declares an empty view and presenter pair that adds no methods beyond IView and IPresenter.
 */
package com.garrotro.lovechat.ui.index.haonan.Infodetail;

import com.garrotro.lovechat.app.base.IPresenter;
import com.garrotro.lovechat.app.base.IView;

public class SubInfoDetail1Contract {
    public interface View extends IView {
    }

    public interface Presenter extends IPresenter {
    }
}
