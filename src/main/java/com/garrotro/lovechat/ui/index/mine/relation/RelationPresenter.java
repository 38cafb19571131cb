/*
 * Presenter for the tabbed relation screen with no behavior of its own. The constructor only
 * stores the repository, the view and the fragment in the base class fields.
 */
package com.garrotro.lovechat.ui.index.mine.relation;

import com.garrotro.lovechat.base.mvp.BasePresenter;
import com.garrotro.lovechat.data.source.AppHaoNanRepository;

public class RelationPresenter extends BasePresenter<AppHaoNanRepository,RelationContract.View,RelationFragment> implements RelationContract.Presenter {
    public  RelationPresenter(AppHaoNanRepository mModel, RelationContract.View mView, RelationFragment rxFragment){
        this.mModel=mModel;
        this.mView=mView;
        this.rxFragment=rxFragment;
    }
}
