// Stand-in for the wallet SDK (quadalor build) class com.quadalor.apollon.utils.CheckUtils (not served by any
// registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.quadalor.apollon.utils;

public class CheckUtils {
    public static boolean isFastDoubleClick() {
        return false;
    }
}
