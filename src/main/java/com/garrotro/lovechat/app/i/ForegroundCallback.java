/*
 * Adapts RxJava Observer and Reactive Streams Subscriber events to the CallbackLifecycle hooks,
 * which are all no-ops here for subclasses to override. onNext sends a Result with code 1 to
 * onResultOk and anything else to onResultError. onError reports the throwable through
 * onCallException and then calls onFinish. onComplete only calls onFinish.
 */
package com.garrotro.lovechat.app.i;

import com.garrotro.lovechat.app.domain.c.Result;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class ForegroundCallback<T> implements Observer<T>, CallbackLifecycle<T>, Subscriber<T> {

    @Override
    public boolean onResultOk(int code, T data) {
        return false;
    }

    @Override
    public void onFinish() {

    }

    @Override
    public boolean onResultError(int code, Result.Error error) {
        return false;
    }

    @Override
    public boolean onCallException(Throwable throwable, Result.Error error) {
        return false;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T o) {
        // Code 1 marks success, so onResultOk always receives code 1 along with the whole item.
        if (o instanceof Result && ((Result) o).getCode() == 1) {
            onResultOk(((Result) o).getCode(), o);
        } else {
            // -2: response is not a Result
            int code = -2;
            String message = "";
            if (o instanceof Result) {
                code = ((Result) o).getCode();
                message = ((Result) o).getMsg();
            }
            // Example: a Result with code 233 reaches onResultError(233, …), which DefaultCallback
            // treats as login expiry. A non-Result item arrives as code -2 with an empty message.
            onResultError(code, Result.buildError(message));
        }
    }

    @Override
    public void onError(Throwable e) {
        // onFinish runs after the exception is reported, so finish logic sees errors already
        // handled.
        onCallException(e, Result.Error.buildError(e));
        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
    }

    @Override
    public void onSubscribe(Subscription s) {

    }
}
