// Stand-in for the maker's wallet SDK base library (apollon) class com.baidu.apollon.utils.NetworkUtils (not
// served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.apollon.utils;

public class NetworkUtils {
    public static boolean isNetworkConnected(Object value0) {
        return false;
    }
}
