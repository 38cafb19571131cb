/*
 * Measures Glide's disk cache by recursively summing file lengths under its photo cache directory
 * and formats the total with binary units. Clearing follows Glide's threading rules: memory on the
 * main thread, disk off it. Each instance is stateless and shared through INSTANCE.
 */
package com.garrotro.lovechat.tools;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of Glide's picture cache (settings screen).
 */
public class GlideCacheUtil {
    private static final GlideCacheUtil INSTANCE = new GlideCacheUtil();

    public static GlideCacheUtil getInstance() {
        return INSTANCE;
    }

    /**
     * The disk cache's size, e.g. "1.25MB".
     */
    public String getCacheSize(Context context) {
        try {
            return formatSize(folderSize(Glide.getPhotoCacheDir(context)));
        } catch (Exception e) {
            // This matches what formatSize(0) returns, because a double concatenates as "0.0".
            return "0.0Byte";
        }
    }

    /**
     * Clears the memory cache (on the main thread) and the disk cache (on a worker thread).
     */
    public void clearImageAllCache(Context context) {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(context).clearMemory();
                // Glide requires clearMemory on the main thread and clearDiskCache off it, so the
                // disk work goes to a new thread; off the main thread only the disk cache is
                // cleared.
                new Thread(() -> Glide.get(context).clearDiskCache()).start();
            } else {
                Glide.get(context).clearDiskCache();
            }
        } catch (Exception ignored) {
        }
    }

    private long folderSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        // listFiles can return null on an I/O error, which then counts as zero.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += folderSize(f);
            }
        }
        return size;
    }

    private static String formatSize(double size) {
        double kb = size / 1024;
        if (kb < 1) return size + "Byte";
        double mb = kb / 1024;
        // Example: 1310720 bytes gives kb 1280 and mb 1.25, so "1.25MB"; below 1024 bytes the raw
        // double prints, e.g. "512.0Byte".
        if (mb < 1) return new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        double gb = mb / 1024;
        if (gb < 1) return new BigDecimal(mb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        return new BigDecimal(gb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
