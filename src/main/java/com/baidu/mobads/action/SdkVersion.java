/*
 * Returns the fixed SDK version string and its integer version code.
 */
package com.baidu.mobads.action;

public class SdkVersion {
    public static String getSdkVersion() {
        return "2.6.4";
    }

    public static int getSdkVersionCode() {
        return 17;
    }
}
