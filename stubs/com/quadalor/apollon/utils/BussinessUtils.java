// Stand-in for the wallet SDK (quadalor build) class com.quadalor.apollon.utils.BussinessUtils (not served by
// any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.quadalor.apollon.utils;

import android.content.Context;

public class BussinessUtils {
    public static String getUA(Context context0) {
        return null;
    }
}
