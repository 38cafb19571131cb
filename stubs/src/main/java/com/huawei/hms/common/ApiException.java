// Stands in for com.huawei.hms.common.ApiException of the Huawei HMS core SDK (not served).
package com.huawei.hms.common;

/**
 * Failure of an HMS call.
 */
public class ApiException extends Exception {
    public ApiException(int statusCode, String message) {
        super(message);
    }
}
