/*
 * Presenter for the bridge web fragment that only stores the repository, view and fragment handed
 * to it in the fields it inherits from BasePresenter, adding no behaviour of its own.
 */
package com.garrotro.lovechat.ui.index.common.browser;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.base.mvp.BasePresenter;
import com.garrotro.lovechat.data.source.CommonRepository;

@FragmentScope
public class BridgeX5WebPresenter extends BasePresenter<CommonRepository, BridgeX5WebContract.View, BridgeX5WebFragment>
        implements BridgeX5WebContract.Presenter {
    public BridgeX5WebPresenter(CommonRepository mModel, BridgeX5WebContract.View mView, BridgeX5WebFragment rxFragment) {
        this.mModel = mModel;
        this.mView = mView;
        this.rxFragment = rxFragment;
    }
}
