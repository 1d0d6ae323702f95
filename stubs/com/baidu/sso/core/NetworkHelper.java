// Stands in for the network state of the maker's carrier sign-in SDK (com.baidu.sso), which no registry serves.
package com.baidu.sso.core;

public final class NetworkHelper {
    private static String state = "";

    private NetworkHelper() {
    }

    public static String getState() {
        return state;
    }

    public static void reset() {
        state = "";
    }
}
