package com.garrotro.lovechat.base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.garrotro.lovechat.base.ActivityNameConstants;
import com.garrotro.lovechat.ui.index.index.IndexHaoNanAppActivity;

/**
 * 通知点击转发: a push notification built by OpenUrlUtils.getIntent lands here. The "_activity"
 * extra names the screen to open (a full class name, or the short IndexHaoNanAppActivity for the
 * main screen); every other extra (strUrl, id, cid, plTime) is handed on to that screen. When the
 * app has no screen open, the main screen is started under it so back leads into the app.
 */
public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String activity = intent.getStringExtra("_activity");
        Class<?> target = IndexHaoNanAppActivity.class;
        if (!TextUtils.isEmpty(activity) && !ActivityNameConstants.IndexHaoNanAppActivity.equals(activity)) {
            try {
                target = Class.forName(activity);
            } catch (ClassNotFoundException e) {
                LogUtils.e("NotificationReceiver", "unknown activity " + activity);
            }
        }

        Intent open = new Intent(context, target);
        if (intent.getExtras() != null) {
            open.putExtras(intent.getExtras());
        }
        open.removeExtra("_activity");
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (ActivityUtils.getActivityList().isEmpty() && target != IndexHaoNanAppActivity.class) {
            Intent main = new Intent(context, IndexHaoNanAppActivity.class);
            main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivities(new Intent[]{main, open});
        } else {
            context.startActivity(open);
        }
    }
}
