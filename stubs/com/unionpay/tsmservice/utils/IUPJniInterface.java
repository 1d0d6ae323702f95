// Stand-in for UnionPay's TSM service SDK class com.unionpay.tsmservice.utils.IUPJniInterface (not served by any
// registry): the Java face of UnionPay's native key library. The library is not present: no key is made, every answer is
// null and setting a key does nothing.
package com.unionpay.tsmservice.utils;

public class IUPJniInterface {
    public static String mSK() {
        return null;
    }

    public static String rER(String random, String key) {
        return null;
    }

    public static String dMG(String random, String keyMaterial) {
        return null;
    }

    public static void sSK(String key) {
    }

    public static void uSKT(String packageName, String key) {
    }
}
