// Stand-in for the maker's wallet SDK base library (apollon) class com.baidu.apollon.utils.PhoneUtils (not
// served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.apollon.utils;

import android.content.Context;

public class PhoneUtils {
    public static String getApplicationName(Context context0) {
        return null;
    }
}
