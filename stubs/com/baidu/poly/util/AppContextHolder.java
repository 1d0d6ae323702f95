// Stand-in for the maker's poly cashier SDK class com.baidu.poly.util.AppContextHolder (not served by any
// registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.poly.util;

import android.content.Context;

public class AppContextHolder {
    public static Context getContext() {
        return null;
    }
}
