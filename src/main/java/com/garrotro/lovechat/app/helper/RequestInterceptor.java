/*
 * Wraps each OkHttp call in four steps: the handler may rewrite the request, the request is
 * printed, the call goes down the chain, and the reply is printed and passed back through the
 * handler. The handler, printer and level are set once in the constructor and read on every call,
 * so one instance serves all requests.
 */
package com.garrotro.lovechat.app.helper;

import androidx.annotation.Nullable;

import com.garrotro.lovechat.base.GlobalHttpHandler;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/**
 * The one interceptor every request goes through. It lets the GlobalHttpHandler rewrite the
 * request first (GlobalHttpHandlerImpl adds the token and User-Agent headers), prints the request
 * and response through the FormatPrinter as far as the Level asks, and hands the response's body
 * text to the handler's onHttpResultResponse.
 */
@Singleton
public class RequestInterceptor implements Interceptor {
    /**
     * May be null; then the request is sent unchanged and the response is returned as it came.
     */
    private GlobalHttpHandler mHandler;
    private FormatPrinter mPrinter;
    private Level printLevel;

    public enum Level {
        /**
         * 不打印log
         */
        NONE,
        /**
         * 只打印请求信息
         */
        REQUEST,
        /**
         * 只打印响应信息
         */
        RESPONSE,
        /**
         * 所有数据全部打印
         */
        ALL
    }

    @Inject
    public RequestInterceptor(@Nullable GlobalHttpHandler handler, FormatPrinter printer, @Nullable Level printLevel) {
        this.mHandler = handler;
        this.mPrinter = printer;
        // The level is never null after this: a null level means nothing is printed.
        this.printLevel = printLevel == null ? Level.NONE : printLevel;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (mHandler != null) {
            request = mHandler.onHttpRequestBefore(chain, request);
        }

        // REQUEST and ALL print the outgoing call; a null printer skips printing even when the
        // level asks for it.
        boolean logRequest = printLevel == Level.ALL || printLevel == Level.REQUEST;
        if (logRequest && mPrinter != null) {
            // A readable body is printed with its text from parseParams; a request without a body,
            // such as a GET, or with a multipart body goes to printFileRequest.
            if (request.body() != null && isParseable(request.body().contentType())) {
                mPrinter.printJsonRequest(request, parseParams(request));
            } else {
                mPrinter.printFileRequest(request);
            }
        }

        boolean logResponse = printLevel == Level.ALL || printLevel == Level.RESPONSE;
        // The clock is read only when the response will be printed; otherwise both stamps stay 0
        // and chainMs is 0.
        long t1 = logResponse ? System.nanoTime() : 0;
        Response originalResponse = chain.proceed(request);
        long t2 = logResponse ? System.nanoTime() : 0;

        ResponseBody responseBody = originalResponse.body();
        String bodyString = null;
        // The body text is read whatever the level, because the handler receives it too; it stays
        // null for a missing body or a non-text one such as an image.
        if (responseBody != null && isParseable(responseBody.contentType())) {
            bodyString = printResult(originalResponse);
        }

        if (logResponse && mPrinter != null) {
            List<String> segmentList = request.url().encodedPathSegments();
            String header = originalResponse.headers().toString();
            int code = originalResponse.code();
            boolean isSuccessful = originalResponse.isSuccessful();
            String message = originalResponse.message();
            String url = originalResponse.request().url().toString();
            // Example: stamps of 1,000,000 and 251,000,000 ns give 250 ms.
            long chainMs = TimeUnit.NANOSECONDS.toMillis(t2 - t1);
            // Same test as above, so the JSON branch runs exactly when bodyString was read.
            if (responseBody != null && isParseable(responseBody.contentType())) {
                mPrinter.printJsonResponse(chainMs, isSuccessful, code, header, responseBody.contentType(),
                        bodyString, segmentList, message, url);
            } else {
                mPrinter.printFileResponse(chainMs, isSuccessful, code, header, segmentList, message, url);
            }
        }

        if (mHandler != null) {
            // The handler may return a different Response, and whatever it returns is what the
            // caller gets.
            return mHandler.onHttpResultResponse(bodyString, chain, originalResponse);
        }
        return originalResponse;
    }

    /**
     * Reads the body text without consuming it, so the caller can still read the body.
     */
    private String printResult(Response response) throws IOException {
        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        // Asks for the whole body to be buffered, so buffer() holds all of it.
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer();
        Charset charset = Charset.forName("UTF-8");
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            charset = contentType.charset(charset);
        }
        // Reading from a clone leaves the original buffer full, so the body can still be read
        // downstream; a declared charset such as charset=GBK replaces the UTF-8 default.
        return buffer.clone().readString(charset);
    }

    /**
     * The request body as text (form fields or JSON).
     */
    public static String parseParams(Request request) {
        try {
            // A request without a body yields an empty string.
            RequestBody body = request.newBuilder().build().body();
            if (body == null) return "";
            Buffer requestBuffer = new Buffer();
            // The body is written into a separate buffer and decoded with its declared charset, or
            // UTF-8 if it declares none.
            body.writeTo(requestBuffer);
            Charset charset = Charset.forName("UTF-8");
            MediaType contentType = body.contentType();
            if (contentType != null) {
                charset = contentType.charset(charset);
            }
            return requestBuffer.readString(charset);
        } catch (IOException e) {
            // A failed write comes back as a small JSON-shaped text instead of an exception, so
            // printing the request does not throw.
            return "{\"error\": \"" + e.getMessage() + "\"}";
        }
    }

    /**
     * Text bodies (json, xml, html, plain, form) can be read; files and pictures are left alone.
     */
    public static boolean isParseable(MediaType mediaType) {
        if (mediaType == null) return false;
        // The test is a substring match on the lower-cased type: "application/json; charset=utf-8"
        // and "text/plain" pass, while "image/png" and "multipart/form-data" fail.
        String type = mediaType.toString().toLowerCase();
        return type.contains("text") || type.contains("json") || type.contains("xml")
                || type.contains("html") || type.contains("x-www-form-urlencoded");
    }
}
