// Stands in for the certificate app check of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.wauth.utils;

import android.content.Context;

public class AppUtils {
    public static boolean verifyAppSignature(Context context, String packageName) {
        return false;
    }
}
