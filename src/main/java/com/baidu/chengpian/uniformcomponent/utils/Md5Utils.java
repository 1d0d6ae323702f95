/*
 * Computes MD5 digests of strings or byte arrays and renders them as hex, upper or lower case as
 * requested. md5String and md5Bytes hash their input and pass the 16-byte digest to bytesToHex,
 * giving 32 characters. md5Upper is md5String with upper case. A failure inside the hashing step
 * yields an empty string instead of an exception.
 */
package com.baidu.chengpian.uniformcomponent.utils;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.security.MessageDigest;

public class Md5Utils {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static String bytesToHex(byte[] bytes, boolean is_upper) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLZ = interceptable.invokeLZ(65536, null, bytes, is_upper);
            if (invokeLZ != null) {
                return (String) invokeLZ.objValue;
            }
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // Adding 256 maps a negative signed byte to its unsigned value: -1 becomes 255 and
            // prints as "ff".
            int value = bytes[i];
            if (value < 0) {
                value += 256;
            }
            // Values below 16 produce one hex digit, so a zero is prepended to keep exactly two
            // digits per byte: 10 becomes "0a".
            if (value < 16) {
                stringBuffer.append("0");
            }
            stringBuffer.append(Integer.toHexString(value));
        }
        return is_upper ? stringBuffer.toString().toUpperCase() : stringBuffer.toString().toLowerCase();
    }

    public static String md5String(String content, boolean is_upper) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLZ = interceptable.invokeLZ(65538, null, content, is_upper);
            if (invokeLZ != null) {
                return (String) invokeLZ.objValue;
            }
        }
        String str = "";
        try {
            // A null content throws inside the try, and the method returns "" after printing the
            // stack trace.
            byte[] digest = MessageDigest.getInstance("MD5").digest(content.getBytes());
            return bytesToHex(digest, is_upper);
        } catch (Exception e) {
            e.printStackTrace();
            return str;
        }
    }

    public static String md5Bytes(byte[] content, boolean is_upper) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLZ = interceptable.invokeLZ(65539, null, content, is_upper);
            if (invokeLZ != null) {
                return (String) invokeLZ.objValue;
            }
        }
        try {
            // Unlike md5String, a failure here returns "" without printing a stack trace.
            byte[] digest = MessageDigest.getInstance("MD5").digest(content);
            return bytesToHex(digest, is_upper);
        } catch (Exception e) {
            return "";
        }
    }

    public static String md5Upper(String content) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(65537, null, content);
            if (invokeL != null) {
                return (String) invokeL.objValue;
            }
        }
        return md5String(content, true);
    }
}
