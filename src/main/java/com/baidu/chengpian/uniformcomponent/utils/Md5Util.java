/*
 * Computes lowercase hexadecimal MD5 text for strings. One MessageDigest is created in the static
 * block and shared by all callers. md5 feeds it under a class lock, and the digest bytes pass
 * through toHexString and toHexRange to appendHexByte, which writes two characters per byte.
 */
package com.baidu.chengpian.uniformcomponent.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    public static char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

    public static MessageDigest md5Digest = null;

    static
    {
        // If MD5 is unavailable, md5Digest stays null, and md5 then fails inside its try and
        // returns "".
        try {
            md5Digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException ex) {
            System.err.println(Md5Util.class.getName() + "初始化失败，MessageDigest不支持MD5Util.");
            ex.printStackTrace();
        }
    }

    public static void appendHexByte(byte b, StringBuffer buf) {
        char highDigit, lowDigit;
        // Masking before the shift drops the sign bits of the promoted byte, so -1 (0xff) gives
        // index 15 for both digits: "ff".
        highDigit = HEX_DIGITS[(b & 0xf0) >> 4];
        lowDigit = HEX_DIGITS[b & 0xf];
        buf.append(highDigit);
        buf.append(lowDigit);
    }

    public static String toHexString(byte[] digest) {
        return toHexRange(digest, 0, digest.length);
    }

    public static String toHexRange(byte[] data, int offset, int len) {
        StringBuffer buf = new StringBuffer(len * 2);
        // offset + len must stay within data, or the loop throws ArrayIndexOutOfBoundsException.
        for (int i = offset, end = offset + len; i < end; ++i) {
            appendHexByte(data[i], buf);
        }
        return buf.toString();
    }

    public static String md5(String text) {

        // The shared digest keeps state between update and digest, so calls must not interleave.
        // digest also resets it for the next caller.
        synchronized (Md5Util.class) {

            try {
                byte[] strTemp = text.getBytes();
                md5Digest.update(strTemp);
                byte[] md = md5Digest.digest();
                return toHexString(md);
            } catch (Exception e) {
                LogUtils2.logWithTag("Md5", e.getMessage());
            }
            return "";
        }
    }

}
