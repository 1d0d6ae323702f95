// Stand-in for part of the maker's statistics SDK (com.baidu.mobstat), which no registry serves: digests of event data,
// as lower-case hexadecimal MD5.
package com.baidu.mobstat;

import java.security.MessageDigest;

public final class DigestHelper {
    private DigestHelper() {
    }

    public static final class ByteDigest {
        private ByteDigest() {
        }

        public static String digest(byte[] data) {
            try {
                byte[] hash = MessageDigest.getInstance("MD5").digest(data);
                StringBuilder sb = new StringBuilder(hash.length * 2);
                for (byte b : hash) {
                    sb.append(String.format("%02x", b & 0xFF));
                }
                return sb.toString();
            } catch (Exception e) {
                return "";
            }
        }
    }
}
