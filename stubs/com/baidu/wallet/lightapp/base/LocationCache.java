// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.lightapp.base.LocationCache (not served by
// any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.lightapp.base;

public class LocationCache {
    public static Object Coord;
}
