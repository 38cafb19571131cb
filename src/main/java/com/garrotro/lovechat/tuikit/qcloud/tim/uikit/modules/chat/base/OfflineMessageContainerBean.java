package com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.base;

/**
 * The JSON root of an offline push's ext.
 */
public class OfflineMessageContainerBean {
    public OfflineMessageBean entity;
}
