package com.garrotro.lovechat.tuikit.qcloud.tim.uikit.config;

import com.tencent.imsdk.v2.V2TIMSDKConfig;

/**
 * The kit's settings: one shared instance, set up by IMConfigHelper and passed to TUIKit.init.
 */
public class TUIKitConfigs {

    private static TUIKitConfigs sConfigs;
    private GeneralConfig generalConfig;
    private V2TIMSDKConfig sdkConfig;

    private TUIKitConfigs() {
    }

    public static TUIKitConfigs getConfigs() {
        if (sConfigs == null) {
            sConfigs = new TUIKitConfigs();
        }
        return sConfigs;
    }

    /**
     * Never null: a default one is made on first use.
     */
    public GeneralConfig getGeneralConfig() {
        if (generalConfig == null) {
            generalConfig = new GeneralConfig();
        }
        return generalConfig;
    }

    public TUIKitConfigs setGeneralConfig(GeneralConfig generalConfig) {
        this.generalConfig = generalConfig;
        return this;
    }

    public V2TIMSDKConfig getSdkConfig() {
        return sdkConfig;
    }

    public TUIKitConfigs setSdkConfig(V2TIMSDKConfig sdkConfig) {
        this.sdkConfig = sdkConfig;
        return this;
    }
}
