// Stands in for part of the maker's speech SDK, which no registry serves. Feature settings of the
// SDK; every optional engine feature is off.
package com.baidu.speech.utils;

public final class ConfigUtil {
    private static String feedReflectMethod = "";

    private ConfigUtil() {
    }

    public static String getAecModelFile() {
        return "";
    }

    public static String getAnalyVersion() {
        return "";
    }

    public static String getDebugPath() {
        return "";
    }

    public static String getFeedReflectMethod() {
        return feedReflectMethod;
    }

    public static void setFeedReflectMethod(String method) {
        feedReflectMethod = method == null ? "" : method;
    }

    public static int getMappingType() {
        return -1;
    }

    public static int getNetType() {
        return 0;
    }

    public static int getOtaMode() {
        return 0;
    }

    public static boolean isEnableAEC() {
        return false;
    }

    public static boolean isEnableAlgOta() {
        return false;
    }

    public static boolean isEnableOfflineCollection() {
        return false;
    }
}
