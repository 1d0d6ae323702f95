// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.lightapp.base.LocationCache (not served by
// any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.lightapp.base;

public class LocationCache {
    public enum Coord {
        BD09LL
    }

    public enum Provider {
        NONE
    }

    public static void update(double latitude, double longitude, Coord coord, Provider provider) {
    }
}
