/*
 * Holds SDK-wide static settings and small type checks. The getters return fixed values and read
 * none of the fields, so assigning enabledA or enabledC leaves isEnabledA and isEnabledC
 * unchanged.
 */
package com.baidu.sso.core;

public final class SdkFlags {
    public static boolean enabledA = false;
    public static boolean enabledB = true;
    public static boolean enabledC = true;
    public static String textD = "";
    public static boolean enabledE = false;
    public static String textF;
    public static String environment;
    public static boolean smCryptoEnabled = false;
    private static final String SDK_VERSION = "1.0.0";

    static {
        textF = new String(ObfuscatedStrings.decode(""));
    }

    public SdkFlags() {
    }

    public static boolean isEnabledA() {
        return false;
    }

    /**
     * True only for the codes 2, 3, 4 and 5; every other value, including 0 and negatives, gives
     * false.
     */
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

    /**
     * True only for the codes 24 and 25.
     */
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

    /**
     * The only getter backed by a named constant, SDK_VERSION.
     */
    public static String getSdkVersion() {
        return SDK_VERSION;
    }

    public static String getTestVersion() {
        return "";
    }

    public static boolean isInitialized() {
        return false;
    }
}
