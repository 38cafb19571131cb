package com.garrotro.lovechat.ui.index.haonan;

import com.garrotro.lovechat.base.mvp.BasePresenter;
import com.garrotro.lovechat.data.source.CommonRepository;

/**
 * Presenter of the guest match screen. The guest screen asks nothing of the server itself, so it
 * only holds the repository, view and fragment.
 */
public class HaoNanPresenterYK extends BasePresenter<CommonRepository, HaoNanContractYK.View, HaoNanFragmentYK> implements HaoNanContractYK.Presenter {

    public HaoNanPresenterYK(CommonRepository mModel, HaoNanContractYK.View mView, HaoNanFragmentYK rxFragment) {
        this.mModel = mModel;
        this.mView = mView;
        this.rxFragment = rxFragment;
    }
}
