/*
 * Supplies the rationale for the voice call permission request. When the library asks for a
 * rationale, it requests again at once without showing any explanation first.
 */
package com.garrotro.lovechat.ui.index.haonan.Infodetail;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

class VoiceCallRationale implements PermissionUtils.OnRationaleListener {
    final InfoDetailFragment fragment;

    VoiceCallRationale(InfoDetailFragment infodetailfragment) {
        fragment = infodetailfragment;
    }

    @Override
    public void rationale(UtilsTransActivity utilstransactivity, PermissionUtils.OnRationaleListener.ShouldRequest shouldrequest) {
        shouldrequest.again(true);
    }
}
