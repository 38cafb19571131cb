/*
 * Supplies the fragment it was built with in three roles, all within the fragment scope: as the
 * fragment itself, as the contract view, and as the presenter's lifecycle owner.
 */
package com.garrotro.lovechat.ui.index.message.chatmore.inject;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.message.chatmore.ChatMoreContract;
import com.garrotro.lovechat.ui.index.message.chatmore.ChatMoreFragment;
import com.garrotro.lovechat.ui.index.message.chatmore.ChatMorePresenter;

import dagger.Provides;

@dagger.Module
public class ChatMoreModule {
    private ChatMoreFragment rxFragment;

    public ChatMoreModule(ChatMoreFragment fragment) {
        rxFragment = fragment;
    }

    @FragmentScope
    @Provides
    public ChatMoreFragment provideChatMoreFragment() {
        return rxFragment;
    }

    /**
     * The provided fragment is returned as the View, so ChatMoreFragment must implement
     * ChatMoreContract.View.
     */
    @FragmentScope
    @Provides
    public ChatMoreContract.View provideView(ChatMoreFragment rxFragment) {
        return rxFragment;
    }

    @FragmentScope
    @Provides
    public ChatMorePresenter provideChatMorePresenter(CommonRepository iModel) {
        // Uses the stored fragment rather than a provided View, so the presenter's view and its
        // fragment are the same object.
        return new ChatMorePresenter(iModel, rxFragment, rxFragment);
    }
}
