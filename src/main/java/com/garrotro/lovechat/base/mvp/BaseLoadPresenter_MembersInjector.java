/*
 * Members injector for BaseLoadPresenter. It keeps one provider each for model, view and fragment,
 * and injectMembers fills both the BasePresenter fields and this subclass's shadowing fields from
 * them.
 */
package com.garrotro.lovechat.base.mvp;

import com.garrotro.lovechat.app.base.IModel;
import com.garrotro.lovechat.app.base.IView;
import com.trello.rxlifecycle2.components.support.RxFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseLoadPresenter_MembersInjector<M extends IModel, V extends IView,Vx extends RxFragment>
        implements MembersInjector<BaseLoadPresenter<M, V, Vx>> {

    /**
     * Each provider is queried once per target field, so every injectMembers call makes six get
     * calls.
     */
    private final Provider<M> mModelProvider;
    private final Provider<V> mViewProvider;
    private final Provider<Vx> rxFragmentProvider;

    public BaseLoadPresenter_MembersInjector(
            Provider<M> mModelProvider,
            Provider<V> mViewProvider,
            Provider<Vx> rxFragmentProvider
    ) {
        this.mModelProvider = mModelProvider;
        this.mViewProvider = mViewProvider;
        this.rxFragmentProvider = rxFragmentProvider;
    }

    public static <M extends IModel, V extends IView,Vx extends RxFragment> MembersInjector<BaseLoadPresenter<M, V, Vx>> create(
            Provider<M> mModelProvider,
            Provider<V> mViewProvider,
            Provider<Vx> rxFragmentProvider
    ) {
        return new BaseLoadPresenter_MembersInjector<M, V, Vx>(
                mModelProvider, mViewProvider, rxFragmentProvider);
    }

    @Override
    public void injectMembers(BaseLoadPresenter<M, V, Vx> instance) {
        // First sets the superclass fields through BasePresenter's static injectors, so code that
        // reads BasePresenter's fields directly also sees values. Each get call is separate, so an
        // unscoped provider may hand the base field and the subclass field different instances.
        BasePresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
        BasePresenter_MembersInjector.injectMView(instance, mViewProvider.get());
        BasePresenter_MembersInjector.injectRxFragment(instance, rxFragmentProvider.get());
        // Then sets the subclass fields, which the overridden getters in BaseLoadPresenter return.
        injectMModel(instance, mModelProvider.get());
        injectMView(instance, mViewProvider.get());
        injectRxFragment(instance, rxFragmentProvider.get());
    }

    /**
     * These static setters write the protected fields directly, which works because they share the
     * package. They can be called without an injector instance.
     */
    public static <M extends IModel, V extends IView,Vx extends RxFragment> void injectMModel(
            BaseLoadPresenter<M, V, Vx> instance, M mModel) {
        instance.mModel = mModel;
    }

    public static <M extends IModel, V extends IView,Vx extends RxFragment> void injectMView(
            BaseLoadPresenter<M, V, Vx> instance, V mView) {
        instance.mView = mView;
    }

    public static <M extends IModel, V extends IView,Vx extends RxFragment> void injectRxFragment(
            BaseLoadPresenter<M, V, Vx> instance, Vx rxFragment) {
        instance.rxFragment = rxFragment;
    }
}
