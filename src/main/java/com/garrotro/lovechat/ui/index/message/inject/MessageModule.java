/*
 * Supplies scoped objects built around one MessageFragment, which is handed in at construction.
 * The presenter receives the repository plus that fragment. The fragment itself is also exposed
 * both as MessageFragment and as MessageContract.View.
 */
package com.garrotro.lovechat.ui.index.message.inject;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.message.MessageContract;
import com.garrotro.lovechat.ui.index.message.MessageFragment;
import com.garrotro.lovechat.ui.index.message.MessagePresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class MessageModule {

    /**
     * Set once in the constructor. Every provider method below returns or wraps this same
     * instance, so each fragment needs its own module.
     */
    private MessageFragment rxFragment;

    public MessageModule(MessageFragment rxFragment) {
        this.rxFragment = rxFragment;
    }

    @FragmentScope
    @Provides
    public MessagePresenter provideMessagePresenter(CommonRepository iModel) {
        return new MessagePresenter(iModel, rxFragment, rxFragment);
    }

    @FragmentScope
    @Provides
    public MessageContract.View provideView(MessageFragment messageFragment) {
        return messageFragment;
    }

    @FragmentScope
    @Provides
    public MessageFragment provideMessageFragment() {
        return rxFragment;
    }
}
