// Stand-in for the wallet SDK (quadalor build) class com.quadalor.apollon.utils.ResUtils (not served by any
// registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.quadalor.apollon.utils;

public class ResUtils {
    public static String getString(Object value0, String text1) {
        return null;
    }
}
