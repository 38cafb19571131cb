/*
 * Generic reply envelope implementing BaseResult, plus a nested Error that turns a failed request
 * into a message for the callbacks. Result holds code, msg, data and time as they are set.
 * Result.buildError wraps only a text, while Error.buildError maps a Throwable to a user-facing
 * Chinese message and keeps the cause.
 */
package com.garrotro.lovechat.app.domain.c;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Envelope of every server reply: {"code":1,"msg":"...","data":...,"time":seconds}. Only code 1
 * counts as success (ForegroundCallback); 233 means the login has expired.
 */
public class Result<T> implements BaseResult<T> {
    /**
     * An int, so a reply without code reads 0, which is not the success code 1.
     */
    private int code;
    private String msg;
    /**
     * Typed by T; it can be null, so check it before use even when code is 1.
     */
    private T data;
    /**
     * Server time in seconds.
     */
    private long time;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Builds an Error with no throwable, so getThrowable returns null for errors made here.
     */
    public static Error buildError(String msg) {
        return new Error(msg);
    }

    /**
     * What the callbacks get when a request failed: the server's msg, or a text for the exception.
     */
    public static class Error {
        private String msg;
        private Throwable throwable;

        public Error(String msg) {
            this.msg = msg;
        }

        public Error(String msg, Throwable throwable) {
            this.msg = msg;
            this.throwable = throwable;
        }

        /**
         * Checks run in order: unreachable host or refused connection, then timeout, then HTTP
         * status, then JSON parsing; any other exception keeps its own message. For example, an
         * HttpException with code 500 gives "服务器发生错误(500)".
         */
        public static Error buildError(Throwable e) {
            String msg;
            if (e instanceof UnknownHostException || e instanceof ConnectException) {
                msg = "网络不可用";
            } else if (e instanceof SocketTimeoutException) {
                msg = "请求网络超时";
            } else if (e instanceof HttpException) {
                msg = "服务器发生错误(" + ((HttpException) e).code() + ")";
            } else if (e instanceof JsonParseException) {
                msg = "数据解析错误";
            } else {
                // A null e gives the unknown-error text; a non-null e whose getMessage() is null
                // leaves msg null.
                msg = e == null ? "未知错误" : e.getMessage();
            }
            return new Error(msg, e);
        }

        public String getMsg() {
            return msg;
        }

        /**
         * Returns the same value as getMsg.
         */
        public String getErrorMessage() {
            return msg;
        }

        public Throwable getThrowable() {
            return throwable;
        }
    }
}
