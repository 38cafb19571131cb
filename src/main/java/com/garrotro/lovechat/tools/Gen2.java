/*
 * Checks a signature string against fields of a profile or price object. Each isKV method copies
 * selected fields into a map. SortKV turns the map into a sorted key=value string and appends the
 * user UUID, the channel and a fixed suffix. MD5Utils hashes that string, and the first ten
 * characters of the digest must equal the given sign. An empty or null sign is accepted without
 * any comparison.
 */
package com.garrotro.lovechat.tools;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garrotro.lovechat.app.domain.b.PersonInfoDetail;
import com.garrotro.lovechat.app.domain.b._My_Price2;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.utils.MD5Utils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Gen2 {

    /**
     * 校验验签字段
     */
    public static boolean isKV3(PersonInfoDetail entity, String sign) {
            // Keys sort as chat_card, im_id, is_real, is_verify, is_vip, user_sn. String.valueOf
            // turns each field into text, so the sign matches only if these exact fields, in this
            // string form, produced it.
            Map<String, String> sparams = new TreeMap<String, String>();
        sparams.put("user_sn", String.valueOf(entity.getUser_sn()));
        sparams.put("im_id", String.valueOf(entity.getIm_id()));
        sparams.put("is_vip", String.valueOf(entity.getIs_vip()));
        sparams.put("is_verify", String.valueOf(entity.getIs_verify()));
        sparams.put("is_real", String.valueOf(entity.getIs_real()));
        sparams.put("chat_card", String.valueOf(entity.getChat_card()));
        // 参数排序
        String psign = SortKV(sparams);
        // MD5
        String md5sign = MD5Utils.getMD5String(psign.getBytes(StandardCharsets.UTF_8));

        // The digest is computed before this check, but an empty or null sign returns true without
        // using it.
        if(StringUtils.isEmpty(sign)) {
            // 无验签 跳过校验
            return true;
        }
        LogUtils.i("my_profile -> 验签 : " + psign);
        LogUtils.i("my_profile -> 验签(md5) : " + md5sign);
        LogUtils.i("my_profile -> 验签(key) : " + sign);
        // Only a 10-character prefix is compared, and equals is case-sensitive, so sign must use
        // the same letter case that MD5Utils produces.
        return sign.equals(md5sign.substring(0, 10));
    }

    /**
     * 校验验签字段
     */
    public static boolean isKV2(_My_Price2 entity, String sign) {
        // Same scheme as isKV3 over six price fields, sorted as audio, audio_price, audio_switch,
        // video, video_price, video_switch.
        Map<String, String> sparams = new TreeMap<String, String>();
        sparams.put("audio", String.valueOf(entity.getAudio()));
        sparams.put("video", String.valueOf(entity.getVideo()));
        sparams.put("audio_price", String.valueOf(entity.getAudio_price()));
        sparams.put("video_price", String.valueOf(entity.getVideo_price()));
        sparams.put("audio_switch", String.valueOf(entity.getAudio_switch()));
        sparams.put("video_switch", String.valueOf(entity.getVideo_switch()));

        // 参数排序
        String psign = SortKV(sparams);
        // MD5
        String md5sign = MD5Utils.getMD5String(psign.getBytes(StandardCharsets.UTF_8));

        if(StringUtils.isEmpty(sign)) {
            // 无验签 跳过校验
            return true;
        }
        LogUtils.i("get_chat_minutes -> 验签 : " + psign);
        LogUtils.i("get_chat_minutes -> 验签(md5) : " + md5sign);
        LogUtils.i("get_chat_minutes -> 验签(key) : " + sign);
        return sign.equals(md5sign.substring(0, 10));
    }

    /**
     * 校验验签字段
     */
    public static boolean isKV1(_My_Price2 entity, String sign) {
        // Like isKV2 without the two switch fields, so the same object yields a different signed
        // string depending on which check is used.
        Map<String, String> sparams = new TreeMap<String, String>();
        sparams.put("audio", String.valueOf(entity.getAudio()));
        sparams.put("video", String.valueOf(entity.getVideo()));
        sparams.put("audio_price", String.valueOf(entity.getAudio_price()));
        sparams.put("video_price", String.valueOf(entity.getVideo_price()));
        // 参数排序
        String psign = SortKV(sparams);
        // MD5
        String md5sign = MD5Utils.getMD5String(psign.getBytes(StandardCharsets.UTF_8));

        if(StringUtils.isEmpty(sign)) {
            // 无验签 跳过校验
            return true;
        }
        LogUtils.i("match_chat_minutes -> 验签 : " + psign);
        LogUtils.i("match_chat_minutes -> 验签(md5) : " + md5sign);
        LogUtils.i("match_chat_minutes -> 验签(key) : " + sign);

        return sign.equals(md5sign.substring(0, 10));
    }

    /**
     * Works for any map: keys are sorted, pairs with a null or empty value are dropped, and the
     * rest are joined with '&'. Example: {video=0, audio=1} gives audio=1&video=0, followed
     * directly by the UUID, then a comma, the channel and ",1.0.0,4". There is no separator
     * between the last pair and the UUID.
     */
    public static String SortKV(Map<String, String> params) {
        List<String> keys = new ArrayList<String>(params.keySet());
        Collections.sort(keys);
        StringBuffer keyPairBuffer = new StringBuffer();
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            String value = params.get(key);
            if (value == null || value.length() == 0) {
                continue;
            }
            // The '&' depends on the index, not on whether anything was appended yet, so a skipped
            // first key leaves a leading '&' on the next pair.
            keyPairBuffer.append((i == 0 ? "" : "&") + key + "=" + value);
        }
        // 拼接 uuid,渠道,版本
        return keyPairBuffer.toString()+UserShared.with().getMyUUID() +"," + AppStringUtil.getChannel(AppStringUtil.getChannelStr(App.getApp().getApplicationContext())) + ",1.0.0,4";
    }
}
