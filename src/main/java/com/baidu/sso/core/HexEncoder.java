/*
 * Turns a byte array into lowercase hex, two characters per byte, the inverse of
 * HexDecoder.fromHex.
 */
package com.baidu.sso.core;

public final class HexEncoder {
    public static String toHex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        byte[] bytes = data;
        int length = data.length;

        for(int i = 0; i < length; ++i) {
            int b = bytes[i];
            // Masking with 255 stops sign extension, so byte -1 gives "ff"; a single digit such as
            // "a" is padded to "0a".
            String hex = Integer.toHexString(b & 255);
            sb.append(hex.length() == 1 ? "0" + hex : hex);
        }

        return sb.toString();
    }
}
