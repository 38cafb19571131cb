/*
 * Resolves integer error codes to message strings from two maps: a default map that initErrors
 * builds on the shared instance, and a custom map held per object. getErrorMsg tries the given
 * object's custom map first, then falls back to the shared default. initErrors must therefore run
 * on getInstance() before any fallback, or getMap() returns null.
 */
package com.garrotro.lovechat.app.domain.c;

import com.blankj.utilcode.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class TErrorCode {
    public static final int NULL_RESULTS = 10;//无结果
    public static final int TOKEN_OUT_OF_DATE = 11;
    public static final int APP_VERSION_ERROR = 12;
    public static final int NET_ERROR = 13;
    public static final int QZ_EMPTY = 14;

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built object to other
     * threads.
     */
    private static volatile TErrorCode instance = null;

    private  Map<Integer, String> map;
    private Map<Integer, String> cMap = new HashMap<>();

    public Map<Integer, String> getMap() {
        return map;
    }

    public Map<Integer, String> getcMap() {
        return cMap;
    }

    public void setcMap(Map<Integer, String> cMap) {
        this.cMap = cMap;
    }

    private TErrorCode() {
    }

    public static TErrorCode getInstance() {

        if (instance == null) {
            synchronized (TErrorCode.class) {
                if (instance == null) {
                    instance = new TErrorCode();
                }
            }
        }
        return instance;
    }

    /**
     * Each call replaces map with a new HashMap, dropping any earlier entries.
     */
    public Map<Integer, String> initErrors() {
        map = new HashMap<>();
        map.put(TOKEN_OUT_OF_DATE, "Token失效，需要重新登录");
        map.put(APP_VERSION_ERROR, "版本异常，强制更新");
        map.put(NULL_RESULTS, "无数据");
        map.put(NET_ERROR, "网络出错啦，点击重试");
        map.put(QZ_EMPTY, "");
        return map;
    }
    /**
     * Builds a separate, non-shared instance whose map stays null; getErrorMsg reads only its
     * cMap.
     */
    public static TErrorCode customErrorMsg(Map<Integer, String> map){
        TErrorCode tErrorCode = new TErrorCode();
        tErrorCode.setcMap(map);
        return tErrorCode;
    }

    public static String getErrorMsg(int key, TErrorCode initError) {
        // For example, with cMap {11: "Relogin"}, key 11 gives "Relogin", while key 13, or a
        // custom entry that is empty, falls back to the default map.
        if (initError.getcMap()!=null&&!StringUtils.isEmpty(initError.getcMap().get(key)))
            return initError.getcMap().get(key);
        else
            return getInstance().getMap().get(key);
    }
}
