/*
 * Injects the App into BaseModel.mApp. create wraps a provider, and each injectMembers call takes
 * one App from it and assigns that App through the static injectMApp.
 */
package com.garrotro.lovechat.base.mvp;

import com.garrotro.lovechat.base.App;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseModel_MembersInjector implements MembersInjector<BaseModel> {
    private final Provider<App> mAppProvider;

    public BaseModel_MembersInjector(Provider<App> mAppProvider) {
        this.mAppProvider = mAppProvider;
    }

    public static MembersInjector<BaseModel> create(Provider<App> mAppProvider) {
        return new BaseModel_MembersInjector(mAppProvider);
    }

    @Override
    public void injectMembers(BaseModel instance) {
        injectMApp(instance, mAppProvider.get());
    }

    /**
     * A static setter that writes the protected field directly because it shares the package.
     */
    public static void injectMApp(BaseModel instance, App mApp) {
        instance.mApp = mApp;
    }
}
