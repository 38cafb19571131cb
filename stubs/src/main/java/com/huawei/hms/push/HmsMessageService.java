// Stands in for com.huawei.hms.push.HmsMessageService of the Huawei HMS push SDK (not served).
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service the HMS push channel delivers tokens to. Without HMS Core nothing is ever delivered.
 */
public class HmsMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token) {
    }
}
