package com.garrotro.lovechat.tools;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.garrotro.lovechat.app.domain.b.MessageHaonan;
import com.garrotro.lovechat.app.domain.c._Chat_Base;
import com.garrotro.lovechat.app.domain.c._Chat_Tips;
import com.garrotro.lovechat.data.room.bean.Message_Room_Bean;
import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.ui.index.common.love.ChargeLoveActivity;
import com.garrotro.lovechat.ui.index.common.member.MemberActivity;
import com.garrotro.lovechat.widget.xpopup.KuaiAiTipsPopup;
import com.lxj.xpopup.XPopup;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.joda.time.DateTime;

/**
 * Text helpers shared by the screens: toasts, the confirm popup, the app channel, times,
 * distances, and the one-line text of an IM message.
 */
public class AppStringUtil {

    /**
     * Buttons of showConfirm: doit for the confirm button, doClose for the cancel button.
     */
    public interface ConfirmCallback {
        void doit();

        void doClose();
    }

    private static String channelStr;

    /**
     * Channel written into the manifest's UMENG_CHANNEL meta-data; "official" when there is none.
     * Read once, as every HTTP request asks for it.
     */
    public static String getChannelStr(Context context) {
        if (channelStr == null) {
            channelStr = readChannelStr(context);
        }
        return channelStr;
    }

    private static String readChannelStr(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object channel = info.metaData.get("UMENG_CHANNEL");
                if (channel != null && !TextUtils.isEmpty(channel.toString())) {
                    return channel.toString();
                }
            }
        } catch (Exception ignored) {
        }
        return "official";
    }

    /**
     * The channel's number as the server knows it (User-Agent, orders, update check). Unknown
     * channels count as the official one, 1.
     */
    public static int getChannel(String channelStr) {
        if (channelStr == null) {
            return 1;
        }
        switch (channelStr.toLowerCase()) {
            case "huawei":
                return 2;
            case "xiaomi":
                return 3;
            case "oppo":
                return 4;
            case "vivo":
                return 5;
            case "meizu":
                return 6;
            case "yingyongbao":
                return 7;
            default:
                return 1;
        }
    }

    public static void showMsg(String msg) {
        if (StringUtils.isEmpty(msg)) return;
        ToastUtils.showShort(msg);
    }

    public static void showError(String msg) {
        if (StringUtils.isEmpty(msg)) return;
        ToastUtils.showShort(msg);
    }

    /**
     * A centred popup with msg and two buttons, ok (doit) and cancel (doClose). With hideCancel
     * the cancel button is left out and a close icon dismisses the popup without a callback.
     */
    public static void showConfirm(Context context, String msg, String ok, String cancel, boolean hideCancel, ConfirmCallback callback) {
        if (context == null) return;
        new XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asCustom(new KuaiAiTipsPopup(context, new KuaiAiTipsPopup.Aaa() {
                    @Override
                    public void doit() {
                        if (callback != null) callback.doit();
                    }

                    @Override
                    public void doClose() {
                        if (callback != null) callback.doClose();
                    }
                }, msg, ok, hideCancel ? "" : cancel))
                .show();
    }

    /**
     * Not enough coins: offers the top-up screen.
     */
    public static void priceLessTips(Activity activity) {
        showConfirm(activity, "爱币不足，充值后才能继续", "去充值", "取消", false, new ConfirmCallback() {
            @Override
            public void doit() {
                ChargeLoveActivity.startAction(activity);
            }

            @Override
            public void doClose() {
            }
        });
    }

    /**
     * Today's accosts are used up for a user without VIP: offers VIP.
     */
    public static void dsLimitTips1(Activity activity, int rest) {
        showConfirm(activity, "今日搭讪次数已用完，开通会员可获得更多搭讪次数", "开通会员", "取消", false, new ConfirmCallback() {
            @Override
            public void doit() {
                MemberActivity.startAction(activity);
            }

            @Override
            public void doClose() {
            }
        });
    }

    /**
     * Today's accosts are used up for a VIP user.
     */
    public static void dsLimitTips2(Activity activity, int rest) {
        showConfirm(activity, "今日搭讪次数已用完，明天再来吧", "知道了", "", true, new ConfirmCallback() {
            @Override
            public void doit() {
            }

            @Override
            public void doClose() {
            }
        });
    }

    /**
     * At most max characters, with "..." when cut; "" for null.
     */
    public static String getLimitString(String s, int max) {
        if (s == null) return "";
        if (s.length() <= max) return s;
        return s.substring(0, max) + "...";
    }

    /**
     * Like getLimitString, but a shorter text is padded with spaces to len characters.
     */
    public static String endPadding(String s, int len) {
        if (s == null) s = "";
        if (s.length() > len) return s.substring(0, len) + "...";
        StringBuilder sb = new StringBuilder(s);
        while (sb.length() < len) {
            sb.append(' ');
        }
        return sb.toString();
    }

    /**
     * How long ago ms (epoch milliseconds) was: 刚刚, N分钟前, N小时前, 昨天 HH:mm, MM-dd, or
     * yyyy-MM-dd for another year. "" for 0 or less.
     */
    public static String timeToString(long ms) {
        if (ms <= 0) return "";
        long now = System.currentTimeMillis();
        long span = now - ms;
        if (span < 60 * 1000L) {
            return "刚刚";
        } else if (span < 60 * 60 * 1000L) {
            return span / (60 * 1000L) + "分钟前";
        }
        DateTime time = new DateTime(ms);
        DateTime today = new DateTime(now).withTimeAtStartOfDay();
        if (!time.isBefore(today)) {
            return span / (60 * 60 * 1000L) + "小时前";
        } else if (!time.isBefore(today.minusDays(1))) {
            return "昨天 " + time.toString("HH:mm");
        } else if (time.getYear() == today.getYear()) {
            return time.toString("MM-dd");
        }
        return time.toString("yyyy-MM-dd");
    }

    /**
     * A birthday (epoch milliseconds) as yyyy-MM-dd.
     */
    public static String timeToBrithday(long ms) {
        return new DateTime(ms).toString("yyyy-MM-dd");
    }

    /**
     * Distance from my last stored location to gps ("lng,lat"), or fallback when either is
     * missing.
     */
    public static String getDistance(String gps, String fallback) {
        try {
            if (StringUtils.isEmpty(gps)) return fallback;
            String[] p = gps.split(",");
            double lng = Double.parseDouble(p[0].trim());
            double lat = Double.parseDouble(p[1].trim());
            String myLat = UserShared.with().getLat();
            String myLon = UserShared.with().getLon();
            if (StringUtils.isEmpty(myLat) || StringUtils.isEmpty(myLon) || (lng == 0 && lat == 0)) {
                return fallback;
            }
            return distanceToString(distance(Double.parseDouble(myLat), Double.parseDouble(myLon), lat, lng));
        } catch (Exception e) {
            return fallback;
        }
    }

    /**
     * Meters as "850m" or "1.2km".
     */
    public static String distanceToString(double meters) {
        if (meters < 1000) {
            return (int) meters + "m";
        }
        return String.format(java.util.Locale.CHINA, "%.1fkm", meters / 1000);
    }

    /**
     * Great-circle distance in meters.
     */
    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return r * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * One line for an IM message in the inbox: the text, or a tag such as [图片] or [礼物].
     */
    public static String getIMText(V2TIMMessage message) {
        if (message == null) return "";
        switch (message.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                return message.getTextElem() == null ? "" : message.getTextElem().getText();
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                return "[图片]";
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                return "[语音]";
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                return "[视频]";
            case V2TIMMessage.V2TIM_ELEM_TYPE_FILE:
                return "[文件]";
            case V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION:
                return "[位置]";
            case V2TIMMessage.V2TIM_ELEM_TYPE_FACE:
                return "[表情]";
            case V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS:
                return "[系统消息]";
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                return getCustomText(message);
            default:
                return "";
        }
    }

    private static String getCustomText(V2TIMMessage message) {
        if (message.getCustomElem() == null || message.getCustomElem().getData() == null) {
            return "[消息]";
        }
        String json = new String(message.getCustomElem().getData());
        try {
            _Chat_Base base = new Gson().fromJson(json, _Chat_Base.class);
            String id = base == null ? null : base.getBusinessID();
            if (id == null) return "[消息]";
            switch (id) {
                case "loc":
                    return "[位置]";
                case "gift":
                case "friend_gift":
                    return "[礼物]";
                case "fire":
                    return "[阅后即焚]";
                case "share":
                    return "[分享]";
                case "hook_msg":
                    return "[搭讪]";
                case "call_user":
                    return "[通话请求]";
                default:
                    _Chat_Tips tips = new Gson().fromJson(json, _Chat_Tips.class);
                    return tips == null || StringUtils.isEmpty(tips.getText()) ? "[消息]" : tips.getText();
            }
        } catch (Exception e) {
            return "[消息]";
        }
    }

    /**
     * MessageHaonan.TYPE_GROUP for a group message, TYPE_CHAT for a one-to-one message.
     */
    public static int getIMType(V2TIMMessage message) {
        if (message != null && !TextUtils.isEmpty(message.getGroupID())) {
            return MessageHaonan.TYPE_GROUP;
        }
        return MessageHaonan.TYPE_CHAT;
    }

    /**
     * A stored inbox row as the inbox list shows it.
     */
    public static MessageHaonan MessageRB2MessageH(Message_Room_Bean b) {
        MessageHaonan m = new MessageHaonan();
        m.setmId(b._id);
        m.setTitle(b.name);
        m.setContent(b.last_message);
        m.setTime(b.time);
        m.setType(b.type);
        m.setUnread(b.unread);
        m.setIs_self(b.is_self ? 1 : 0);
        m.setIm_id(b.im_id);
        m.setLogo(b.avatar);
        m.setIs_top(b.is_top);
        m.setVip(b.vip);
        m.setVip_end_time(b.vip_end_time);
        m.setVip_end_time_chat(b.vip_chat_end_time);
        return m;
    }
}
