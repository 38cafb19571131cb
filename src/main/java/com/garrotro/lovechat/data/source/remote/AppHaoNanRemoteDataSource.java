/*
 * Remote data source for the AppHaoNanDataSource contract that holds an HttpMethods client. It can
 * be built through getInstance or have its field filled by its members injector.
 */
package com.garrotro.lovechat.data.source.remote;

import com.garrotro.lovechat.data.source.AppHaoNanDataSource;
import com.garrotro.lovechat.tools.netutils.HttpMethods;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppHaoNanRemoteDataSource implements AppHaoNanDataSource {

    private static AppHaoNanRemoteDataSource instance;

    @Inject
    HttpMethods httpMethods;


    private AppHaoNanRemoteDataSource(HttpMethods httpMethods) {
        this.httpMethods = httpMethods;
    }

    /**
     * Only the first call creates the instance, so the HttpMethods passed on later calls is
     * ignored and the first one stays.
     */
    public static AppHaoNanRemoteDataSource getInstance(HttpMethods httpMethods) {
        if (instance == null) {
            instance = new AppHaoNanRemoteDataSource(httpMethods);
        }
        return instance;
    }

}
