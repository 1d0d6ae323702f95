// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.core.utils.LocationUtils (not served by any
// registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.core.utils;

public class LocationUtils {
    public interface ILocationInfo {
        void callback(String str, String str2);
    }
}
