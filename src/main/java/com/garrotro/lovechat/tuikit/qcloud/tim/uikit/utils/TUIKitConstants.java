package com.garrotro.lovechat.tuikit.qcloud.tim.uikit.utils;

/**
 * Constants of the kit. version is the protocol version the app writes into its custom message
 * payloads; the chat draws custom bubbles of version 1 and 4.
 */
public class TUIKitConstants {

    public static final int version = 4;

    public static final String CAMERA_IMAGE_PATH = "camera_image_path";
    public static final String IMAGE_WIDTH = "image_width";
    public static final String IMAGE_HEIGHT = "image_height";
    public static final String VIDEO_TIME = "video_time";
    public static final String CAMERA_VIDEO_PATH = "camera_video_path";
    public static final String CAMERA_TYPE = "camera_type";

    /**
     * Folders under the app cache folder, set by FileUtil.initPath.
     */
    public static String APP_DIR;
    public static String RECORD_DIR;
    public static String RECORD_DOWNLOAD_DIR;
    public static String VIDEO_DOWNLOAD_DIR;
    public static String IMAGE_BASE_DIR;
    public static String IMAGE_DOWNLOAD_DIR;
    public static String MEDIA_DIR;
    public static String FILE_DOWNLOAD_DIR;
}
