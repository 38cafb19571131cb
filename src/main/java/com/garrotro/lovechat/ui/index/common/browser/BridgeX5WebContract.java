package com.garrotro.lovechat.ui.index.common.browser;

import com.garrotro.lovechat.app.base.IPresenter;
import com.garrotro.lovechat.app.base.IView;

/**
 * The web page screen talks to no endpoint of its own: both sides only carry the base contract.
 */
public class BridgeX5WebContract {

    public interface View extends IView {
    }

    public interface Presenter extends IPresenter {
    }
}
