// Stand-in for the wallet SDK (quadalor build) class com.quadalor.apollon.utils.PhoneUtils (not served by any
// registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.quadalor.apollon.utils;

import android.content.Context;

public class PhoneUtils {
    public static String getCUID(Context context0) {
        return null;
    }

    public static String getCUID2(Context context0) {
        return null;
    }
}
