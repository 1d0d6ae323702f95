// Stands in for the native bridge of the model-update (OTA) component of the maker's speech SDK,
// which no registry serves. No native library is loaded: every call does nothing and reports -1.
package com.baidu.algota;

public final class OtaServiceJNI {
    private OtaServiceJNI() {
    }

    public static int nativeStart() { return -1; }

    public static int nativeCancelDownloader() { return -1; }

    public static int nativeCheckLocalOtaStatus() { return -1; }

    public static int nativeInitNetwork() { return -1; }

    public static int nativeSetModule(String module) { return -1; }

    public static int nativeSetPath(String path) { return -1; }

    public static int nativeSetPid(int pid) { return -1; }

    public static int nativeSetPlat(String platform) { return -1; }

    public static int nativeSetCuid(String cuid) { return -1; }

    public static int nativeSetUrl(String url) { return -1; }

    public static int nativeSetErrorCode(int errorCode) { return -1; }

    public static int setAlgType(String name, String version) { return -1; }

    public static int setExternal(String params) { return -1; }

    public static int setLogLevel(int level) { return -1; }
}
