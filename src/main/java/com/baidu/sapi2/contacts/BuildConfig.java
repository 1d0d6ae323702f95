package com.baidu.sapi2.contacts;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.baidu.sapi2.contacts";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "9.15.1.20";
}
