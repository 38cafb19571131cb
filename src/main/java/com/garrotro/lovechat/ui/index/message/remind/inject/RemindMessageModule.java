/*
 * Supplies the remind-message screen's bindings from the one fragment given at construction. It
 * provides the fragment itself, the fragment as the view contract, and a presenter built from the
 * app's CommonRepository.
 */
package com.garrotro.lovechat.ui.index.message.remind.inject;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.message.remind.RemindMessageContract;
import com.garrotro.lovechat.ui.index.message.remind.RemindMessageFragment;
import com.garrotro.lovechat.ui.index.message.remind.RemindMessagePresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class RemindMessageModule {

    /**
     * Kept for the module's lifetime. It is passed twice to the presenter, once for each of its
     * fragment-typed parameters.
     */
    private RemindMessageFragment rxFragment;

    public RemindMessageModule(RemindMessageFragment rxFragment) {
        this.rxFragment = rxFragment;
    }

    @FragmentScope
    @Provides
    public RemindMessageFragment provideRemindMessageFragment() {
        return rxFragment;
    }


    @FragmentScope
    @Provides
    public RemindMessagePresenter provideRemindMessagePresenter(CommonRepository repository) {
        // Uses the stored fragment rather than an injected one, so the presenter always receives
        // the fragment given to the constructor.
        return new RemindMessagePresenter(repository, rxFragment, rxFragment);
    }

    @FragmentScope
    @Provides
    public RemindMessageContract.View provideView(RemindMessageFragment fragment) {
        return fragment;
    }
}
