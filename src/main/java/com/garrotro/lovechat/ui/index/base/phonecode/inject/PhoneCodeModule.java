/*
 * Dagger module that keeps one PhoneCodeFragment given at construction. It exposes that fragment
 * as itself, as the contract View, and inside the presenter it builds from an injected
 * CommonRepository.
 */
package com.garrotro.lovechat.ui.index.base.phonecode.inject;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.base.phonecode.PhoneCodeContract;
import com.garrotro.lovechat.ui.index.base.phonecode.PhoneCodeFragment;
import com.garrotro.lovechat.ui.index.base.phonecode.PhoneCodePresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class PhoneCodeModule {
    
    private PhoneCodeFragment rxFragment;

    public PhoneCodeModule(PhoneCodeFragment fragment) {
        this.rxFragment = fragment;
    }
    
    @FragmentScope
    @Provides
    public PhoneCodeFragment providePhoneCodeFragment(){
        return rxFragment;
    }

    @FragmentScope
    @Provides
    public PhoneCodePresenter providePhoneCodePresenter(CommonRepository commonRepository) {
        // The same held fragment is passed twice and fills both of the presenter's non-repository
        // parameters.
        return new PhoneCodePresenter(commonRepository, rxFragment, rxFragment);
    }

    @FragmentScope
    @Provides
    public PhoneCodeContract.View provideView(PhoneCodeFragment fragment) {
        return fragment;
    }

}
