/*
 * Holds the SystemMessageFragment it is constructed with and supplies it to the graph as itself,
 * as the contract's View, and as two of the presenter's constructor arguments.
 */
package com.garrotro.lovechat.ui.index.message.system.inject;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.message.system.SystemMessageContract;
import com.garrotro.lovechat.ui.index.message.system.SystemMessageFragment;
import com.garrotro.lovechat.ui.index.message.system.SystemMessagePresenter;

import dagger.Provides;

@dagger.Module
public class SystemMessageModule {
    private SystemMessageFragment rxFragment;

    public SystemMessageModule(SystemMessageFragment rxFragment) {
        this.rxFragment = rxFragment;
    }

    @FragmentScope
    @Provides
    public SystemMessageFragment provideSystemMessageFragment() {
        return this.rxFragment;
    }

    @FragmentScope
    @Provides
    public SystemMessagePresenter provideSystemMessagePresenter(CommonRepository mModel) {
        // The presenter receives the stored fragment rather than one resolved from the graph, and
        // the same object fills both the second and third arguments; mModel is resolved by the
        // component.
        return new SystemMessagePresenter(mModel, rxFragment, rxFragment);
    }

    @FragmentScope
    @Provides
    public SystemMessageContract.View provideView(SystemMessageFragment fragment) {
        return fragment;
    }
}
