// Stands in for com.huawei.hms.common.ApiException of the Huawei HMS core SDK (not served).
package com.huawei.hms.common;

/**
 * Failure of an HMS call, with its status code.
 */
public class ApiException extends Exception {
    private final int statusCode;

    public ApiException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
