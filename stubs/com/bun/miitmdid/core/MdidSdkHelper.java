// Stand-in for the MSA OAID SDK's entry (com.bun.miitmdid.core). The device is reported as not
// supported, so no OAID is ever read.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public final class MdidSdkHelper {
    public static final int SDK_VERSION_CODE = 20230516;
    /** "Device not supported". */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    private MdidSdkHelper() {
    }

    public static boolean InitCert(Context context, String cert) {
        return false;
    }

    public static void setGlobalTimeout(long millis) {
    }

    public static int InitSdk(Context context, boolean debug, boolean oaid, boolean gaid, boolean vaid,
            IIdentifierListener listener) {
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
