/*
 * Root singleton Dagger component assembled from three modules. Its accessors expose shared
 * services, such as the Gson that BaseActivity's IM listener reads through
 * App.getApp().getAppComponent(), and inject fills the App's fields.
 */
package com.garrotro.lovechat.app.d;

import com.google.gson.Gson;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.netapi.FileService;
import com.garrotro.lovechat.base.netapi.imageloader.ImageLoader;
import com.garrotro.lovechat.data.source.AppHaoNanRepository;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.tools.netutils.HttpMethods;

import dagger.Component;

import java.util.concurrent.ExecutorService;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, ClientModule.class, GlobalConfigModule.class})
public interface AppComponent {
    App app();

    ExecutorService executorService();

    AppHaoNanRepository appHaoNanRepository();

    CommonRepository commonRepository();

    Gson gson();

    ImageLoader imageLoader();

    HttpMethods httpMethods();

    FileService fileService();

    // Member injection into the App object.
    void inject(App haoNanApp);
}
