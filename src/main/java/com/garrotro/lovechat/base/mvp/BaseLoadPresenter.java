/*
 * Presenter base that adds a page counter and its own injected model, view and fragment fields.
 * These shadow BasePresenter's same-named fields, and the getters are overridden to return the
 * subclass copies.
 */
package com.garrotro.lovechat.base.mvp;

import com.garrotro.lovechat.app.base.IModel;
import com.garrotro.lovechat.app.base.IView;
import com.trello.rxlifecycle2.components.support.RxFragment;

import javax.inject.Inject;

public class BaseLoadPresenter<M extends IModel, V extends IView,Vx extends RxFragment> extends BasePresenter<M, V, Vx> {
    /**
     * An int field, so it starts at 0 until a subclass changes it.
     */
    protected int page;

    @Inject
    protected M mModel;
    @Inject
    protected V mView;
    @Inject
    protected Vx rxFragment;

    @Override
    public M getModel() {
        return mModel;
    }

    @Override
    public V getView() {
        return mView;
    }

    @Override
    public Vx getRxFragment() {
        return rxFragment;
    }
}
