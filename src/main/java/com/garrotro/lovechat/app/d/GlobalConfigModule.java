/*
 * Supplies the app's base network and utility settings. It gives a Glide image-loader strategy and
 * a Gson that serializes nulls and complex map keys. It also builds the global HTTP handler from
 * the App's base context, a default log printer with HTTP logging level NONE, the base URL parsed
 * from URLConstant, and an unbounded cached thread pool. Each provider is marked Singleton, so the
 * component keeps one result per component.
 */
package com.garrotro.lovechat.app.d;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.garrotro.lovechat.app.helper.DefaultFormatPrinter;
import com.garrotro.lovechat.app.helper.FormatPrinter;
import com.garrotro.lovechat.app.helper.GlobalHttpHandlerImpl;
import com.garrotro.lovechat.app.helper.RequestInterceptor;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.GlobalHttpHandler;
import com.garrotro.lovechat.base.netapi.URLConstant;
import com.garrotro.lovechat.base.netapi.imageloader.BaseImageLoaderStrategy;
import com.garrotro.lovechat.base.netapi.imageloader.GlideImageLoaderStrategy;

import dagger.Provides;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.internal.Util;

/**
 * 描述: App 的基础配置
 */
@dagger.Module
public class GlobalConfigModule {
    @Singleton
    @Provides
    BaseImageLoaderStrategy provideImageLoaderStrategy() {
        return new GlideImageLoaderStrategy();
    }

    @Singleton
    @Provides
    static Gson provideGson(App application) {
        // The lambda is cast to GsonConfiguration and invoked at once on this builder. It ignores
        // the context and only sets serializeNulls, which writes null fields as JSON null instead
        // of omitting them, and enableComplexMapKeySerialization, which writes maps with object
        // keys as arrays of key/value pairs.
        GsonBuilder builder = new GsonBuilder();
        //自定义配置 GSON
        ((GsonConfiguration) (context, gsonBuilder) -> gsonBuilder
                .serializeNulls()
                .enableComplexMapKeySerialization())
                .configGson(application, builder);
        return builder.create();
    }

    @Singleton
    @Provides
    GlobalHttpHandler provideGlobalHttpHandler(App application) {
        return new GlobalHttpHandlerImpl(application.getBaseContext()) {
        };
    }

    @Singleton
    @Provides
    FormatPrinter provideFormatPrinter(){
        return new DefaultFormatPrinter();
    }

    @Singleton
    @Provides
    RequestInterceptor.Level providePrintHttpLogLevel() {
        // The component caches this one value and hands it to RequestInterceptor, so changing it
        // here changes the logging level for every request.
        return RequestInterceptor.Level.NONE;
    }

    @Singleton
    @Provides
    ClientModule.RetrofitConfiguration provideRetrofitConfiguration(){
        return null;
    }

    @Singleton
    @Provides
    HttpUrl provideBaseUrl() {
        // HttpUrl.parse returns null rather than throwing when BASE_URL is not a well-formed http
        // or https URL.
        return HttpUrl.parse(URLConstant.BASE_URL);
    }

    @Singleton
    @Provides
    ExecutorService provideExecutorService() {
        // With zero core threads and a SynchronousQueue, nothing is queued: each task goes to an
        // idle thread or starts a new one. If three tasks arrive while no thread is idle, three
        // threads are created, and each ends after 60 idle seconds. The false argument makes the
        // threads non-daemon.
        return new ThreadPoolExecutor(/*corePoolSize=*/0, /*maximumPoolSize=*/Integer.MAX_VALUE,
                /*keepAliveTime=*/60L, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(),
                Util.threadFactory("WBOBO Executor", false));
    }

    @Singleton
    @Provides
    List<Interceptor> provideInterceptors() {
        return null;
    }

    @Singleton
    @Provides
    ClientModule.OkhttpConfiguration provideOkhttpConfiguration(){
        return null;
    }

    /**
     * 用来配置 {@link Gson} 的参数
     */
    public interface GsonConfiguration {
        /**
         * Receives the context and the builder, and changes the builder in place before
         * provideGson calls create.
         */
        void configGson(Context context, GsonBuilder builder);
    }
}
