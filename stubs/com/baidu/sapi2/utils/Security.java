// Stands in for helpers of the maker's sign-in SDK (sapi2), which no registry serves. The device token
// comes from the maker's security SDK, which is not present: it is empty.
package com.baidu.sapi2.utils;

import android.content.Context;

public class Security {
    public static String getZid(Context context, int scene) {
        return "";
    }
}
