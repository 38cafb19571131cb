/*
 * Presenter for the profile-detail fragment. It only stores the repository, view and fragment in
 * the inherited mModel, mView and rxFragment fields and adds no methods of its own.
 */
package com.garrotro.lovechat.ui.index.haonan.Infodetail;

import com.garrotro.lovechat.base.mvp.BasePresenter;
import com.garrotro.lovechat.data.source.CommonRepository;

public class SubInfoDetail1Presenter extends BasePresenter<CommonRepository, SubInfoDetail1Contract.View, SubInfoDetail1Fragment> implements SubInfoDetail1Contract.Presenter {
    public SubInfoDetail1Presenter(CommonRepository mRepository, SubInfoDetail1Contract.View mView, SubInfoDetail1Fragment rxFragment) {
        this.mModel = mRepository;
        this.mView = mView;
        this.rxFragment = rxFragment;
    }


}
