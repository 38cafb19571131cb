/*
 * Holds the ChatMemberFragment passed to its constructor. It serves that fragment both as itself
 * and as the contract View, and builds the presenter from the app's CommonRepository and the same
 * fragment.
 */
package com.garrotro.lovechat.ui.index.common.chatmember.inject;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.common.chatmember.ChatMemberContract;
import com.garrotro.lovechat.ui.index.common.chatmember.ChatMemberFragment;
import com.garrotro.lovechat.ui.index.common.chatmember.ChatMemberPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class ChatMemberModule {
    private ChatMemberFragment rx;

    public ChatMemberModule(ChatMemberFragment view) {
        rx = view;
    }

    @FragmentScope
    @Provides
    public ChatMemberFragment provideChatMemberFragment() {
        return rx;
    }

    @FragmentScope
    @Provides
    public ChatMemberContract.View provideView(ChatMemberFragment view) {
        return view;
    }

    @FragmentScope
    @Provides
    public ChatMemberPresenter provideChatMemberPresenter(CommonRepository repository) {
        // The held fragment fills two of the presenter's constructor parameters. Under
        // @FragmentScope, each component instance keeps one presenter.
        return new ChatMemberPresenter(repository, rx, rx);
    }
}
