package com.garrotro.lovechat.base;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Hooks around every HTTP request, called by RequestInterceptor: onHttpRequestBefore may return a
 * new request (GlobalHttpHandlerImpl adds the token and User-Agent headers there), and
 * onHttpResultResponse sees the body text before the caller does.
 */
public interface GlobalHttpHandler {

    Request onHttpRequestBefore(Interceptor.Chain chain, Request request);

    Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response);
}
