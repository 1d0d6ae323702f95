// Stand-in for the maker's wallet SDK base library (apollon) class com.baidu.apollon.utils.CheckUtils (not
// served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.apollon.utils;

public class CheckUtils {
    public static String stripUrlParams(String text0) {
        if (text0 == null) {
            return null;
        }
        int query = text0.indexOf('?');
        return query < 0 ? text0 : text0.substring(0, query);
    }
}
