/*
 * Makes sure the kit's media folders exist before anything writes into them. The root is the
 * configured app cache folder, or else the app context's files folder, and initPath does nothing
 * when neither is available.
 */
package com.garrotro.lovechat.tuikit.qcloud.tim.uikit.utils;

import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.TUIKit;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.config.TUIKitConfigs;

import java.io.File;

public class FileUtil {

    /**
     * Creates the kit's media folders under the configured app cache folder (the app's files folder
     * when none is set).
     */
    public static void initPath() {
        String root = TUIKitConfigs.getConfigs().getGeneralConfig().getAppCacheDir();
        // A null or empty configured root falls back to the files folder; with no context yet
        // there is no root at all, so no folder is made.
        if (root == null || root.isEmpty()) {
            if (TUIKit.getAppContext() == null) {
                return;
            }
            root = TUIKit.getAppContext().getFilesDir().getPath();
        }
        String[] dirs = {root + "/record/", root + "/record/download/", root + "/video/download/",
                root + "/image/download/", root + "/media", root + "/file/download/"};
        for (String dir : dirs) {
            File f = new File(dir);
            // mkdirs also creates missing parents, so "record/download/" is made even when
            // "record/" is absent; its boolean result is ignored.
            if (!f.exists()) {
                f.mkdirs();
            }
        }
    }
}
