package com.garrotro.lovechat.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Opens this app's page in the phone's app market (to rate it).
 */
public class MarketUtil {
    private static final MarketUtil INSTANCE = new MarketUtil();

    public static MarketUtil getInstance() {
        return INSTANCE;
    }

    public void goToAppMarket(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
            // NEW_TASK lets a non-Activity context start the market.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showShort("未找到应用市场");
        }
    }
}
