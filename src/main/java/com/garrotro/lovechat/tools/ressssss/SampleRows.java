package com.garrotro.lovechat.tools.ressssss;

import java.util.Random;

/**
 * Sample head images, names and times for placeholder list rows.
 */
public class SampleRows {
    private static final Random RANDOM = new Random();
    private static final String[] NAMES = {"小雨", "阿杰", "晴天", "木子", "糖糖", "大白", "七七", "阿鹿"};

    public static String getImage() {
        return "http://file2.appfiles.example/default_user.png";
    }

    public static String getName() {
        return NAMES[RANDOM.nextInt(NAMES.length)];
    }

    /**
     * A time within the last three days, in milliseconds.
     */
    public static long getTime() {
        return System.currentTimeMillis() - RANDOM.nextInt(3 * 24 * 60) * 60 * 1000L;
    }
}
