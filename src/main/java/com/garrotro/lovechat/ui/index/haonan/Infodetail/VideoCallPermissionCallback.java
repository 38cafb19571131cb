/*
 * Handles the permission result for the video call button. Denials show a settings prompt or an
 * error, and the call starts only when both microphone and camera are granted.
 */
package com.garrotro.lovechat.ui.index.haonan.Infodetail;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.garrotro.lovechat.tools.AppStringUtil;
import com.garrotro.lovechat.tools.AppUtils;

import java.util.List;

class VideoCallPermissionCallback implements PermissionUtils.FullCallback {
    final InfoDetailFragment fragment;

    VideoCallPermissionCallback(InfoDetailFragment infodetailfragment) {
        fragment = infodetailfragment;
    }

    @Override
    public void onDenied(List<String> list, List<String> list1) {
        // The first list holds permissions denied forever, which can only be turned back on from
        // the app settings, so that case goes to AppUtils.opPermissionUtils. Plain denials show an
        // error message instead.
        if (!list.isEmpty()) {
            AppUtils.opPermissionUtils(fragment.getActivity(), "\u8BE5\u529F\u80FD\u4E3A\u89C6\u9891\u804A\u5929\uFF0C\u9700\u8981\u5F00\u901A[\u6444\u50CF\u5934]\u548C[\u9EA6\u514B\u98CE]\u6743\u9650\u624D\u80FD\u6B63\u5E38\u4F7F\u7528");
        } else {
            AppStringUtil.showError("\u8BF7\u624B\u52A8\u6253\u5F00[\u6444\u50CF\u5934]\u548C[\u9EA6\u514B\u98CE]\u6743\u9650");
        }
        LogUtils.i("-----------> deniedForever", list);
        LogUtils.i("-----------> denied", list1);
    }

    @Override
    public void onGranted(List<String> list) {
        // Also called when only some were granted, so the call starts only once both are.
        if (PermissionUtils.isGranted("MICROPHONE", "CAMERA")) {
            fragment.callVideo();
        }
    }
}
