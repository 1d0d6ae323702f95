// Stand-in for part of the maker's statistics SDK (com.baidu.mobstat), which no registry serves: a device id for the
// statistics, the install id kept by DeviceId.
package com.baidu.mobstat.util;

import android.content.Context;

import com.baidu.android.common.util.DeviceId;

public final class CuidUtil {
    private CuidUtil() {
    }

    public static String getCuid3(Context context) {
        return context == null ? "" : DeviceId.getCUID(context);
    }
}
