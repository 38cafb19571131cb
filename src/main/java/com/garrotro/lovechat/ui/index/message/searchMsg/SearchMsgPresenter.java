/*
 * Presenter for the search screen that holds the repository, view and fragment given to its
 * constructor and adds no logic of its own. The search itself runs in SearchMsgFragment.
 */
package com.garrotro.lovechat.ui.index.message.searchMsg;

import com.garrotro.lovechat.base.mvp.BasePresenter;
import com.garrotro.lovechat.data.source.CommonRepository;

public class SearchMsgPresenter extends BasePresenter<CommonRepository, SearchMsgContract.View, SearchMsgFragment> implements SearchMsgContract.Presenter {

    public SearchMsgPresenter(CommonRepository mModel, SearchMsgContract.View mView, SearchMsgFragment rxFragment) {
        this.mModel = mModel;
        this.mView = mView;
        this.rxFragment = rxFragment;
    }

}
