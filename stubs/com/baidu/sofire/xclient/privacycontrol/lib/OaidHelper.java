// Stand-in for the maker's privacy-control OAID helper (com.baidu.sofire.xclient.privacycontrol.lib).
package com.baidu.sofire.xclient.privacycontrol.lib;

import com.bun.miitmdid.interfaces.IdSupplier;

public final class OaidHelper {
    private OaidHelper() {
    }

    public static String getOaid(IdSupplier supplier) {
        return supplier == null || !supplier.isSupported() ? "" : supplier.getOAID();
    }
}
