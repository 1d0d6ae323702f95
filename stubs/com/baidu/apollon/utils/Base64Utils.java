// Stand-in for the maker's wallet SDK base library (apollon) class com.baidu.apollon.utils.Base64Utils (not
// served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.apollon.utils;

public class Base64Utils {
    public static String encodeToString(byte[] bytes0) {
        return null;
    }
}
