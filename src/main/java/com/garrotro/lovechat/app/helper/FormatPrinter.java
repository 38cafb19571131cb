/*
 * Interface for printing OkHttp request and response logs, split by body kind. JSON or text bodies
 * pass their body string, while file bodies pass only metadata. The response methods also take the
 * elapsed chain time, the status, headers, URL path segments, the message and the final URL.
 */
package com.garrotro.lovechat.app.helper;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;

public interface FormatPrinter {
    void printJsonRequest(Request request, String bodyString);

    void printFileRequest(Request request);

    void printJsonResponse(long chainMs, boolean isSuccessful, int code, String headers,
                           MediaType contentType, String bodyString,
                           List<String> segmentList, String message, String responseUrl);

    void printFileResponse(long chainMs, boolean isSuccessful, int code, String headers,
                           List<String> segmentList, String message, String responseUrl);
}
