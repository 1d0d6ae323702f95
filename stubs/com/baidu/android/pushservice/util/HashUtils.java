// Stand-in for the push SDK's hash helper (com.baidu.android.pushservice.util): MD5 in hex.
package com.baidu.android.pushservice.util;

import java.security.MessageDigest;

public final class HashUtils {
    private HashUtils() {
    }

    public static String digest(byte[] data, boolean upperCase) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder sb = new StringBuilder();
            for (byte b : md5) {
                sb.append(String.format(upperCase ? "%02X" : "%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String hash(byte[] data, boolean upperCase) {
        return digest(data, upperCase);
    }
}
