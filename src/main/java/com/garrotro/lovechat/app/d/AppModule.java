/*
 * Supplies app-level Dagger bindings from an App passed in at construction. Local and remote data
 * sources share a type and are told apart by LocalDataQualifier and RemoteDataQualifier, then each
 * pair is combined into a repository. HttpMethods and FileService are built from a Retrofit that
 * this module does not provide, so another module of the component must supply it. Every method
 * here is @Singleton, giving one instance per component.
 */
package com.garrotro.lovechat.app.d;

import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.netapi.FileService;
import com.garrotro.lovechat.base.netapi.Injection;
import com.garrotro.lovechat.data.source.AppHaoNanDataSource;
import com.garrotro.lovechat.data.source.AppHaoNanRepository;
import com.garrotro.lovechat.data.source.CommonDataSource;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.data.source.LocalDataQualifier;
import com.garrotro.lovechat.data.source.RemoteDataQualifier;
import com.garrotro.lovechat.tools.netutils.HttpMethods;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Module
public class AppModule {

    /**
     * The App given by the creator, returned unchanged by provideApp.
     */
    private App app;

    public AppModule(App app) {
        this.app = app;
    }

    @Provides
    @Singleton
    public App provideApp() {
        return app;
    }

    /**
     * Without the qualifiers, the local and remote sources of one type would clash as duplicate
     * bindings.
     */
    @LocalDataQualifier
    @Provides
    @Singleton
    public CommonDataSource providesCommonLocalDataSource() {
        return Injection.provideCommonLocalDataSource();
    }

    @RemoteDataQualifier
    @Provides
    @Singleton
    public CommonDataSource providesCommonRemoteDataSource() {
        return Injection.provideCommonRemoteDataSource();
    }

    /**
     * Local source first, remote second; swapping the qualifiers would swap the constructor
     * arguments of CommonRepository.
     */
    @Provides
    @Singleton
    public CommonRepository provideCommonRepository(@LocalDataQualifier CommonDataSource tasksLocalDataSource,
                                                    @RemoteDataQualifier CommonDataSource userFavRemoteDataSource) {
        return new CommonRepository(tasksLocalDataSource, userFavRemoteDataSource);
    }


    @LocalDataQualifier
    @Provides
    @Singleton
    public AppHaoNanDataSource provideAppHaoNanLocalDataSource() {
        return Injection.provideAppHaoNanLocalDataSource();
    }

    @RemoteDataQualifier
    @Provides
    @Singleton
    public AppHaoNanDataSource provideAppHaoNanRemoteDataSource() {
        return Injection.provideAppHaoNanRemoteDataSource();
    }

    @Provides
    @Singleton
    public AppHaoNanRepository provideAppHaoNanRepository(@LocalDataQualifier AppHaoNanDataSource tasksLocalDataSource,
                                                          @RemoteDataQualifier AppHaoNanDataSource tasksRemoteDataSource) {
        return new AppHaoNanRepository(tasksLocalDataSource, tasksRemoteDataSource);
    }

    @Provides
    @Singleton
    public HttpMethods provideHttpMethods(Retrofit retrofit) {
        return HttpMethods.getInstance(retrofit);
    }

    @Provides
    @Singleton
    public FileService provideFileService(Retrofit retrofit) {
        // Retrofit builds the FileService implementation from its annotated interface.
        return retrofit.create(FileService.class);
    }
}
