/*
 * Members injector for BasePresenter. It stores one provider each for model, view and fragment,
 * and injectMembers assigns one fetched value to each field. BaseLoadPresenter's injector also
 * calls the static setters here to fill the superclass fields.
 */
package com.garrotro.lovechat.base.mvp;

import com.garrotro.lovechat.app.base.IModel;
import com.garrotro.lovechat.app.base.IView;
import com.trello.rxlifecycle2.components.support.RxFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePresenter_MembersInjector<M extends IModel, V extends IView,Vx extends RxFragment>
        implements MembersInjector<BasePresenter<M, V, Vx>> {
    /**
     * Held for the injector's lifetime. Each injectMembers call asks every provider for a value
     * again.
     */
    private final Provider<M> mModelProvider;
    private final Provider<V> mViewProvider;
    private final Provider<Vx> rxFragmentProvider;

    public BasePresenter_MembersInjector(
            Provider<M> mModelProvider,
            Provider<V> mViewProvider,
            Provider<Vx> rxFragmentProvider
    ) {
        this.mModelProvider = mModelProvider;
        this.mViewProvider = mViewProvider;
        this.rxFragmentProvider = rxFragmentProvider;
    }

    public static <M extends IModel, V extends IView,Vx extends RxFragment> MembersInjector<BasePresenter<M, V, Vx>> create(
            Provider<M> mModelProvider,
            Provider<V> mViewProvider,
            Provider<Vx> rxFragmentProvider
    ) {
        return new BasePresenter_MembersInjector<M, V, Vx>(
                mModelProvider, mViewProvider, rxFragmentProvider);
    }

    /**
     * Fills model, view and fragment in that order, with one get call per provider for each
     * injected instance.
     */
    @Override
    public void injectMembers(BasePresenter<M, V, Vx> instance) {
        injectMModel(instance, mModelProvider.get());
        injectMView(instance, mViewProvider.get());
        injectRxFragment(instance, rxFragmentProvider.get());
    }

    /**
     * A static setter that writes the field directly because it shares the package, which lets
     * subclass injectors reuse it without an instance.
     */
    public static <M extends IModel, V extends IView,Vx extends RxFragment> void injectMModel(
            BasePresenter<M, V, Vx> instance, M mModel) {
        instance.mModel = mModel;
    }

    public static <M extends IModel, V extends IView,Vx extends RxFragment> void injectMView(
            BasePresenter<M, V, Vx> instance, V mView) {
        instance.mView = mView;
    }

    public static <M extends IModel, V extends IView,Vx extends RxFragment> void injectRxFragment(
            BasePresenter<M, V, Vx> instance, Vx rxFragment) {
        instance.rxFragment = rxFragment;
    }
}
