// Stand-in for the wallet SDK (quadalor build) class com.quadalor.apollon.utils.Base64Utils (not served by
// any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.quadalor.apollon.utils;

public class Base64Utils {
    public static String encodeToString(byte[] bytes0) {
        return null;
    }
}
