// Stand-in for the maker's privacy-control OAID helper (com.baidu.sofire.xclient.privacycontrol.lib).
package com.baidu.sofire.xclient.privacycontrol.lib;

import com.baidu.helios.OnGetIdResultCallback;
import com.bun.miitmdid.interfaces.IdSupplier;

public final class OaidHelper {
    private OaidHelper() {
    }

    public static String getOaid(IdSupplier supplier) {
        return supplier == null || !supplier.isSupported() ? "" : supplier.getOAID();
    }

    /** No advertising-id service stands behind this: the answer is always an empty oaid. */
    public static void requestOid(Object idProvider, OnGetIdResultCallback<String> callback) {
        if (callback != null) {
            callback.onResult("", null);
        }
    }
}
