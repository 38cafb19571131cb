/*
 * Dagger module that holds the AttentionMessageFragment it was built with and hands it out in
 * three forms: as the fragment itself, as the contract's View, and as arguments to a new
 * AttentionMessagePresenter built with the repository. All three bindings are fragment-scoped.
 */
package com.garrotro.lovechat.ui.index.message.attention.inject;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.message.attention.AttentionMessageContract;
import com.garrotro.lovechat.ui.index.message.attention.AttentionMessageFragment;
import com.garrotro.lovechat.ui.index.message.attention.AttentionMessagePresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class AttentionMessageModule {

    private AttentionMessageFragment rxFragment;

    public AttentionMessageModule(AttentionMessageFragment rxFragment) {
        this.rxFragment = rxFragment;
    }

    @FragmentScope
    @Provides
    public AttentionMessageContract.View provideView(AttentionMessageFragment view) {
        return view;
    }

    @FragmentScope
    @Provides
    public AttentionMessagePresenter provideAttentionMessagePresenter(CommonRepository iModel) {
        // The presenter gets the stored fragment for both of its last two parameters, not the view
        // passed to provideView.
        return new AttentionMessagePresenter(iModel, rxFragment, rxFragment);
    }

    @FragmentScope
    @Provides
    public AttentionMessageFragment provideAttentionMessageFragment() {
        return rxFragment;
    }

}
