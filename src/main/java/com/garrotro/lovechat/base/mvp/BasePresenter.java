/*
 * Generic presenter base holding an injected model, view and RxFragment, exposed through getters
 * that BaseLoadPresenter overrides. The fields stay null until a members injector fills them.
 */
package com.garrotro.lovechat.base.mvp;

import com.garrotro.lovechat.app.base.IModel;
import com.garrotro.lovechat.app.base.IView;
import com.trello.rxlifecycle2.components.support.RxFragment;

import javax.inject.Inject;

public class BasePresenter<M extends IModel, V extends IView,Vx extends RxFragment> {

    @Inject
    protected M mModel;
    @Inject
    public V mView;
    @Inject
    public Vx rxFragment;

    public M getModel() {
        return mModel;
    }

    public V getView() {
        return mView;
    }

    public Vx getRxFragment() {
        return rxFragment;
    }
}
