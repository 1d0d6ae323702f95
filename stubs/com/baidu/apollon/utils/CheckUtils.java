// Stand-in for the maker's wallet SDK base library (apollon) class com.baidu.apollon.utils.CheckUtils (not
// served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.apollon.utils;

public class CheckUtils {
    public static String stripUrlParams(String url) {
        if (url == null) {
            return null;
        }
        int query = url.indexOf('?');
        return query < 0 ? url : url.substring(0, query);
    }
}
