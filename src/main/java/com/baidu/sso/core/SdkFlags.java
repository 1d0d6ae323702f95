package com.baidu.sso.core;

public final class SdkFlags {
    public static boolean enabledA = false;
    public static boolean enabledB = true;
    public static boolean enabledC = true;
    public static String textD = "";
    public static boolean enabledE = false;
    public static String textF;

    static {
        textF = new String(ObfuscatedStrings.decode(""));
    }

    public SdkFlags() {
    }

    public static boolean isEnabledA() {
        return false;
    }

    public static boolean isMobileNetworkType(int t) {
        boolean matches = false;
        if (5 == t || 3 == t || 4 == t || 2 == t) {
            matches = true;
        }

        return matches;
    }

    public static boolean isEnabledC() {
        return true;
    }

    public static boolean isWifiNetworkType(int t) {
        boolean matches = false;
        if (24 == t || 25 == t) {
            matches = true;
        }

        return matches;
    }

    public static String getTextE() {
        return "";
    }

    public static String getTextF() {
        return "";
    }
}
