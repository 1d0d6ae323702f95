// Stand-in for the native bridge of the maker's anti-abuse SDK (abymg), which no registry serves. The
// native library is never loaded: initialisation reports failure and every token or body is empty, so
// callers take their fallback paths.
package com.baidu.abymg.nativeutil;

import android.content.Context;

public final class NativeUtil {
    private NativeUtil() {
    }

    public static int initNativeLib(Context context) {
        return 0;
    }

    public static byte[] decryptBody(Context context, byte[] body) {
        return new byte[0];
    }

    public static String genOrUpdateNonce(Context context, String data, String deviceToken, String bizToken,
                                          String r, String f, String nonce) {
        return "";
    }

    public static String genAbtk(Context context, String deviceToken, String bizToken, String r, String f,
                                 String nonce) {
        return "";
    }

    public static String genDeviceID(Context context) {
        return "";
    }

    public static String genDeviceFP(Context context, String fp, String params) {
        return "";
    }

    public static String genDeviceRisk(Context context, String params) {
        return "";
    }

    public static String decodeAbutk(Context context, String encoded) {
        return "";
    }
}
