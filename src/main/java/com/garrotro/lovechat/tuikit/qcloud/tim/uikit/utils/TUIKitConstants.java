package com.garrotro.lovechat.tuikit.qcloud.tim.uikit.utils;

/**
 * Constants of the kit. version is the protocol version the app writes into its custom message
 * payloads; the chat draws custom bubbles of version 1 and 4.
 */
public class TUIKitConstants {

    public static final int version = 4;
}
