/*
 * Handles the permission result for the voice call button, which requests only the microphone.
 * Denials show a settings prompt when any permission was denied forever, or an error otherwise.
 */
package com.garrotro.lovechat.ui.index.haonan.Infodetail;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.garrotro.lovechat.tools.AppStringUtil;
import com.garrotro.lovechat.tools.AppUtils;

import java.util.List;

class VoiceCallPermissionCallback implements PermissionUtils.FullCallback {
    final InfoDetailFragment fragment;

    VoiceCallPermissionCallback(InfoDetailFragment infodetailfragment) {
        fragment = infodetailfragment;
    }

    @Override
    public void onDenied(List<String> list, List<String> list1) {
        if (!list.isEmpty()) {
            AppUtils.opPermissionUtils(fragment.getActivity(), "\u8BE5\u529F\u80FD\u4E3A\u8BED\u97F3\u804A\u5929\uFF0C\u9700\u8981\u5F00\u901A[\u9EA6\u514B\u98CE]\u6743\u9650\u624D\u80FD\u6B63\u5E38\u4F7F\u7528");
        } else {
            AppStringUtil.showError("\u8BF7\u624B\u52A8\u6253\u5F00[\u9EA6\u514B\u98CE]\u6743\u9650");
        }
        LogUtils.i("-----------> deniedForever", list);
        LogUtils.i("-----------> denied", list1);
    }

    @Override
    public void onGranted(List<String> list) {
        // Only the microphone is requested, so a one-element granted list means it was granted and
        // callVoice can run.
        if (list.size() == 1) {
            fragment.callVoice();
        }
    }
}
