package com.garrotro.lovechat.tuikit.qcloud.tim.uikit.utils;

import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.TUIKit;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.config.TUIKitConfigs;

import java.io.File;

public class FileUtil {

    /**
     * Sets the kit's media folders under the configured app cache folder (the app's files folder when
     * none is set) and creates them.
     */
    public static void initPath() {
        String root = TUIKitConfigs.getConfigs().getGeneralConfig().getAppCacheDir();
        if (root == null || root.isEmpty()) {
            if (TUIKit.getAppContext() == null) {
                return;
            }
            root = TUIKit.getAppContext().getFilesDir().getPath();
        }
        TUIKitConstants.APP_DIR = root;
        TUIKitConstants.RECORD_DIR = root + "/record/";
        TUIKitConstants.RECORD_DOWNLOAD_DIR = root + "/record/download/";
        TUIKitConstants.VIDEO_DOWNLOAD_DIR = root + "/video/download/";
        TUIKitConstants.IMAGE_BASE_DIR = root + "/image/";
        TUIKitConstants.IMAGE_DOWNLOAD_DIR = TUIKitConstants.IMAGE_BASE_DIR + "download/";
        TUIKitConstants.MEDIA_DIR = root + "/media";
        TUIKitConstants.FILE_DOWNLOAD_DIR = root + "/file/download/";
        String[] dirs = {TUIKitConstants.RECORD_DIR, TUIKitConstants.RECORD_DOWNLOAD_DIR,
                TUIKitConstants.VIDEO_DOWNLOAD_DIR, TUIKitConstants.IMAGE_DOWNLOAD_DIR, TUIKitConstants.MEDIA_DIR,
                TUIKitConstants.FILE_DOWNLOAD_DIR};
        for (String dir : dirs) {
            File f = new File(dir);
            if (!f.exists()) {
                f.mkdirs();
            }
        }
    }
}
