// Stands in for com.huawei.hms.aaid.HmsInstanceId of the Huawei HMS push SDK (not served).
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

/**
 * Push token of this app instance. Without HMS Core on the device no token can be issued, which
 * the real SDK reports as an ApiException.
 */
public class HmsInstanceId {
    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws ApiException {
        throw new ApiException(907135000, "HMS Core is not available");
    }
}
