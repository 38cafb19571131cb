package com.garrotro.lovechat.app.i;

import com.garrotro.lovechat.app.domain.c.Result;

/**
 * Request result hooks. ForegroundCallback ignores every boolean they return.
 */
public interface CallbackLifecycle<T> {
    /**
     * 执行请求结果回调
     *
     * @param code 回调的编号
     * @param data 回调的业务数据
     */
    boolean onResultOk(int code, T data);

    /**
     * 回调任务结束
     */
    void onFinish();

    /**
     * 请求结果为错误状态时回调
     *
     * @param code 错误码
     */
    boolean onResultError(int code, Result.Error error);

    /**
     * 请求异常时回调
     */
    boolean onCallException(Throwable throwable, Result.Error error);
}
