/*
 * Turns push-notification payloads into click intents and opens other apps or web pages. getIntent
 * always targets NotificationReceiver and puts the destination activity's class name in the
 * "_activity" extra, plus ids or a URL parsed from the "&"-separated, "key=value" body. The
 * parsing branch is chosen first by whether the body mentions "open_web", then by the numeric
 * type. openOther is independent: it URL-decodes its paths and launches either the installed app
 * or a browser fallback.
 */
package com.garrotro.lovechat.tools.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.base.receiver.NotificationReceiver;

public class OpenUrlUtils {


    /**
     * 根据推送内容构建经由NotificationReceiver转发的点击Intent
     */
    public static Intent getIntent(Context context, String bodystr, String messageId, int type, long plTime) {


        Intent intent = new Intent();
        intent.setClass(context, NotificationReceiver.class);

        // bodystr must be non-null, because contains is called on it before any empty check.
        if (bodystr.contains("open_web")) {
            intent.putExtra("_activity", "com.garrotro.lovechat.ui.index.common.browser.BridgeX5WebActivity");
            String[] split = bodystr.split("&", 2);


            if (split[0].contains("strUrl")) {
                int end = bodystr.lastIndexOf('&');
                String head = end > 0 && bodystr.substring(end).contains("open_web") ? bodystr.substring(0, end) : bodystr;
                String urlStr = head.split("=", 2)[1];
                intent.putExtra("strUrl", urlStr);
            } else {
                String urlStr = split[1].split("=", 2)[1];
                intent.putExtra("strUrl", urlStr);
            }

        } else if (type == 2) {


            String[] split = bodystr.split("&");
            // A body without an "&" pair, including an empty one, opens the reminder list instead
            // of a post.
            if (split.length < 2) {
                intent.putExtra("_activity", "com.garrotro.lovechat.ui.index.message.remind.RemindMessageActivity");
                return intent;
            }
            intent.putExtra("_activity", "com.garrotro.lovechat.ui.index.base.postdetail.PostDetailActivity");
            // For "id=5&cid=9" this puts id "5" and cid "9"; the id must come first and the cid
            // second.
            if (split[0].contains("id")) {
                String idStr = split[0].split("=")[1];
                intent.putExtra("id", idStr);
            }
            intent.putExtra("plTime", plTime);
            if (split[1].contains("cid")) {
                String cid = split[1].split("=")[1];
                intent.putExtra("cid", cid);
            }

        } else if (type == 3) {
            intent.putExtra("_activity", "com.garrotro.lovechat.ui.index.message.attention.AttentionMessageActivity");
            String[] split = bodystr.split("&");
            if (split.length < 2) {
                return intent;
            }
            // The id is taken from whichever of the first two parts has the key, falling back to
            // the second.
            if (split[0].contains("id")) {
                String idStr = split[0].split("=")[1];
                intent.putExtra("id", idStr);
            } else {
                String idStr = split[1].split("=")[1];
                intent.putExtra("id", idStr);
            }
        } else if (type == 1) {

            intent.putExtra("_activity", "com.garrotro.lovechat.ui.index.message.system.SystemMessageActivity");
            return intent;
        }

        // Empty bodies of types 2 and 3 have already returned above, so this default only applies
        // to the other types.
        if (StringUtils.isEmpty(bodystr)) {
            intent.setClass(context, NotificationReceiver.class);
            intent.putExtra("_activity", "IndexHaoNanAppActivity");
        }

        return intent;

    }


    /**
     * 打开其他app
     *
     * @param _package  包名
     * @param _class    类名,设置完整包名
     * @param appPath   app内路径
     * @param appUrl    网页路径
     */
    public static void openOther(String _package, String _class, String appPath, String appUrl) {

        // Logs the raw arguments, then logs them again after decoding, so both forms can be
        // compared.
        LogUtils.i("_package:" + _package + "\n" +
                "_class:" + _class + "\n" +
                "appPath:" + appPath + "\n" +
                "url:" + appUrl + "\n"
        );
        String decodeAppPath, decodeAppUrl;

        decodeAppPath = EncodeUtils.urlDecode(appPath);
        decodeAppUrl = EncodeUtils.urlDecode(appUrl);
        LogUtils.i("_package:" + _package + "\n" +
                "_class:" + _class + "\n" +
                "appPath:" + decodeAppPath + "\n" +
                "url:" + decodeAppUrl + "\n"
        );
        // If the app is installed, the decoded in-app path is sent as ACTION_VIEW data to the
        // named component.
        if (AppUtils.isAppInstalled(_package)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(decodeAppPath);
            intent.setData(uri);
            intent.setClassName(_package, _class);
            ActivityUtils.startActivity(intent);
        } else {
            // Otherwise the decoded web URL is opened by whatever handles ACTION_VIEW. An empty
            // URL shows an error toast instead.
            if (StringUtils.isEmpty(decodeAppUrl)) {
                ToastUtils.showLong(R.string.param_error);
                return;
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(decodeAppUrl);
            intent.setData(uri);
            ActivityUtils.startActivity(intent);
        }
    }
}
