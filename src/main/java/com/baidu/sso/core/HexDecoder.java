/*
 * Converts a hex string into bytes, two characters per byte.
 */
package com.baidu.sso.core;

public final class HexDecoder {
    public static byte[] fromHex(String hex) {
        // An odd length is rejected up front, since the last byte would have only one digit; a
        // null string fails here with NullPointerException.
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException();
        } else {
            char[] arr = hex.toCharArray();
            byte[] out = new byte[hex.length() / 2];
            int i = 0;
            int j = 0;

            for(int l = hex.length(); i < l; ++j) {
                String swap = "" + arr[i] + arr[i + 1];
                // Each pair parses in base 16, so "ff" gives 255, stored as byte -1; a non-hex
                // character throws NumberFormatException.
                int byteint = Integer.parseInt(swap, 16) & 255;
                out[j] = Integer.valueOf(byteint).byteValue();
                i += 2;
            }

            return out;
        }
    }
}
