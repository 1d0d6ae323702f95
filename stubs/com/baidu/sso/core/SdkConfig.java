// Stands in for the settings of the maker's carrier sign-in SDK (com.baidu.sso), which no registry serves.
// No app id or key is configured, so the SDK reports itself as not initialised.
package com.baidu.sso.core;

public final class SdkConfig {
    public static final String sdkName = "sso";
    public static final String defaultEnvironment = "online";
    public static final String secondEnvironment = "qa";
    public static final String thirdEnvironment = "rd";
    public static final String fourthEnvironment = "preonline";

    private static String appId = "";
    private static String appKey = "";
    private static int timeout = 3000;
    private static String apn;
    private static String brand;
    private static int requestType;

    private SdkConfig() {
    }

    public static String getAppId() {
        return appId;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static int getTimeout() {
        return timeout;
    }

    public static void setApn(String value) {
        apn = value;
    }

    public static void setBrand(String value) {
        brand = value;
    }

    public static void setRequestType(int type) {
        requestType = type;
    }
}
