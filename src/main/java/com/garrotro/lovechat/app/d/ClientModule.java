package com.garrotro.lovechat.app.d;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.garrotro.lovechat.app.helper.RequestInterceptor;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.GlobalHttpHandler;

import dagger.Module;
import dagger.Provides;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Provides the OkHttpClient and Retrofit every request goes through. The configurations from
 * GlobalConfigModule may be null, and then nothing extra is configured.
 */
@Module
public abstract class ClientModule {
    private static final int TIME_OUT = 10;

    /**
     * Base URL from GlobalConfigModule, RxJava2 call adapter and Gson converter.
     */
    @Singleton
    @Provides
    static Retrofit provideRetrofit(App application, @Nullable RetrofitConfiguration configuration,
                                    Retrofit.Builder builder, OkHttpClient client,
                                    HttpUrl httpUrl, Gson gson) {
        builder.baseUrl(httpUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                // Call callbacks (FileService uploads) on the main thread, as Retrofit's Android platform does.
                .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post);
        if (configuration != null) {
            configuration.configRetrofit(application, builder);
        }
        return builder.build();
    }

    /**
     * The RequestInterceptor runs first (it calls the GlobalHttpHandler, which adds the token and
     * User-Agent headers), then any extra interceptors. Calls run on the app's executor.
     */
    @Singleton
    @Provides
    static OkHttpClient provideClient(App application, @Nullable OkhttpConfiguration configuration,
                                      OkHttpClient.Builder builder, RequestInterceptor intercept,
                                      @Nullable List<Interceptor> interceptors,
                                      @Nullable GlobalHttpHandler handler,
                                      ExecutorService executorService) {
        builder.connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(intercept);
        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
        }
        builder.dispatcher(new Dispatcher(executorService));
        if (configuration != null) {
            configuration.configOkhttp(application, builder);
        }
        return builder.build();
    }

    @Singleton
    @Provides
    static Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    @Singleton
    @Provides
    static OkHttpClient.Builder provideClientBuilder() {
        return new OkHttpClient.Builder();
    }

    /**
     * Extra Retrofit settings, applied after the defaults.
     */
    public interface RetrofitConfiguration {
        void configRetrofit(Context context, Retrofit.Builder builder);
    }

    /**
     * Extra OkHttp settings, applied after the defaults.
     */
    public interface OkhttpConfiguration {
        void configOkhttp(Context context, OkHttpClient.Builder builder);
    }
}
