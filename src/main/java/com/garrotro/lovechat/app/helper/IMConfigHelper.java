package com.garrotro.lovechat.app.helper;

import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.config.GeneralConfig;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.imsdk.v2.V2TIMSDKConfig;

/**
 * The app's TUIKit settings (App.initIM passes them to TUIKit.init). Read receipts start hidden;
 * MessageFragment turns them on for VIP users.
 */
public class IMConfigHelper {

    public TUIKitConfigs getConfigs() {
        GeneralConfig config = new GeneralConfig();
        config.setShowRead(false);
        config.setAppCacheDir(App.getApp().getFilesDir().getPath());
        TUIKitConfigs.getConfigs().setGeneralConfig(config);
        TUIKitConfigs.getConfigs().setSdkConfig(new V2TIMSDKConfig());
        return TUIKitConfigs.getConfigs();
    }
}
