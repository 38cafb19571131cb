package com.garrotro.lovechat.tools.netutils;

import com.garrotro.lovechat.app.i.DefaultCallback;
import com.garrotro.lovechat.base.netapi.CommonService;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

/**
 * Holds the one CommonService made from the app's Retrofit and runs its calls: the request on the
 * io scheduler, the callback on the main thread, and the whole call tied to the screen's
 * lifecycle through bind.
 */
public class HttpMethods {

    private final CommonService commonService;

    private HttpMethods(Retrofit retrofit) {
        commonService = retrofit.create(CommonService.class);
    }

    /**
     * A new instance for this Retrofit; AppModule.provideHttpMethods is @Singleton, so each app
     * component keeps one.
     */
    public static HttpMethods getInstance(Retrofit retrofit) {
        return new HttpMethods(retrofit);
    }

    public CommonService getCommonService() {
        return commonService;
    }

    /**
     * Subscribes callback to observable. bind (RxFragment.bindToLifecycle()) disposes the call when
     * the screen goes away; a caller without a lifecycle (TopicPopup) passes null.
     */
    public <T> void call(LifecycleTransformer<T> bind, Observable<T> observable, DefaultCallback<T> callback) {
        (bind == null ? observable : observable.compose(bind))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
