/*
 * Implements FormatPrinter by turning each request or response into one debug log entry under the
 * tag HttpLog. The request and response methods print a text body in full. The file methods print
 * the same line and headers but put a fixed note where the body would be.
 */
package com.garrotro.lovechat.app.helper;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;

/**
 * Prints HTTP traffic through LogUtils (off in the app after App.onCreate; RequestInterceptor
 * calls it only when the log level asks).
 */
public class DefaultFormatPrinter implements FormatPrinter {
    private static final String TAG = "HttpLog";

    @Override
    public void printJsonRequest(Request request, String bodyString) {
        // Headers print with a trailing newline, so "Params:" starts on its own line; an empty or
        // null body drops the Params part entirely.
        LogUtils.dTag(TAG, "--> " + request.method() + " " + request.url()
                + "\n" + request.headers()
                + (TextUtils.isEmpty(bodyString) ? "" : "Params: " + bodyString));
    }

    @Override
    public void printFileRequest(Request request) {
        // The body is never read here, so nothing is printed for it beyond the note.
        LogUtils.dTag(TAG, "--> " + request.method() + " " + request.url()
                + "\n" + request.headers() + "Params: (omitted: not text)");
    }

    @Override
    public void printJsonResponse(long chainMs, boolean isSuccessful, int code, String headers,
                                  MediaType contentType, String bodyString,
                                  List<String> segmentList, String message, String responseUrl) {
        // A 200 reply taking 120 ms starts "<-- 200 OK url (120ms)"; an unsuccessful one adds ",
        // failed" inside the parentheses.
        LogUtils.dTag(TAG, "<-- " + code + " " + message + " " + responseUrl + " (" + chainMs + "ms"
                + (isSuccessful ? "" : ", failed") + ")\n" + headers + "Body: " + bodyString);
    }

    @Override
    public void printFileResponse(long chainMs, boolean isSuccessful, int code, String headers,
                                  List<String> segmentList, String message, String responseUrl) {
        // Same status line as printJsonResponse, with the body replaced by a fixed note.
        LogUtils.dTag(TAG, "<-- " + code + " " + message + " " + responseUrl + " (" + chainMs + "ms"
                + (isSuccessful ? "" : ", failed") + ")\n" + headers + "Body: (omitted: not text)");
    }
}
