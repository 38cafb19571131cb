package com.garrotro.lovechat.base.netapi;

import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.data.source.AppHaoNanDataSource;
import com.garrotro.lovechat.data.source.CommonDataSource;
import com.garrotro.lovechat.data.source.local.AppHaoNanLocalDataSource;
import com.garrotro.lovechat.data.source.local.CommonLocalDataSource;
import com.garrotro.lovechat.data.source.remote.AppHaoNanRemoteDataSource;
import com.garrotro.lovechat.data.source.remote.CommonRemoteDataSource;

/**
 * Makes the data sources AppModule provides. The remote ones take the app component's
 * HttpMethods, so they may be made only after App.onCreate has built the component (the
 * component's providers are lazy, so the first presenter that needs a repository is late enough).
 */
public class Injection {

    public static CommonDataSource provideCommonLocalDataSource() {
        return new CommonLocalDataSource();
    }

    public static CommonDataSource provideCommonRemoteDataSource() {
        return new CommonRemoteDataSource(App.getApp().getAppComponent().httpMethods());
    }

    public static AppHaoNanDataSource provideAppHaoNanLocalDataSource() {
        return new AppHaoNanLocalDataSource();
    }

    public static AppHaoNanDataSource provideAppHaoNanRemoteDataSource() {
        return AppHaoNanRemoteDataSource.getInstance(App.getApp().getAppComponent().httpMethods());
    }
}
