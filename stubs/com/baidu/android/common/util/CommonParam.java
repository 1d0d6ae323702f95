// Stand-in for the maker's device id library (com.baidu.android.common.util.CommonParam), not served
// by any registry: the CUID is the install id kept by DeviceId.
package com.baidu.android.common.util;

import android.content.Context;

public final class CommonParam {
    private CommonParam() {
    }

    public static String getCUID(Context context) {
        return DeviceId.getCUID(context);
    }
}
