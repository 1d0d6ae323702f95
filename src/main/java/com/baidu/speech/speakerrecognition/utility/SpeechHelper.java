/*
 * Static helpers that return a random UUID string, a device description, a Wi-Fi check and
 * GZIP-compressed bytes. They also copy, slice and join byte arrays and reinterpret bytes as
 * 16-bit values. Each method first offers the call to an installed hotfix interceptor and returns
 * that result when it is non-null, otherwise it runs its own body. The methods share no state.
 * concatBytes relies on copyBytes for its null cases, so neither join result shares an array with
 * its inputs.
 */
package com.baidu.speech.speakerrecognition.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.baidu.speech.speakerrecognition.publicutility.SpeechLogger;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Locale;
import java.util.UUID;
import java.util.zip.GZIPOutputStream;

public class SpeechHelper {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static int increment(int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(65536, null, i);
            if (result != null) {
                return result.intValue;
            }
        }
        // Int arithmetic wraps, so Integer.MAX_VALUE gives Integer.MIN_VALUE.
        return i + 1;
    }

    public static int decrement(int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(65542, null, i);
            if (result != null) {
                return result.intValue;
            }
        }
        // Wraps the same way: Integer.MIN_VALUE gives Integer.MAX_VALUE.
        return i - 1;
    }

    /**
     * 获取随机的uuid.
     */
    public static String randomUuid() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65537, null);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Random (type 4) UUID in its 36-character hyphenated form of 8-4-4-4-12 hex digits.
        return UUID.randomUUID().toString();
    }

    /**
     * 返回手机设备信息.
     */
    public static String deviceInfo() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65543, null);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Builds Android&model&release&sdk, URL-encoding model and release so a space or ampersand
        // inside them cannot break the split. For example, model "AB 1", release "14" and SDK 34
        // give Android&AB+1&14&34.
        StringBuilder uaBuilder = new StringBuilder();
        uaBuilder.append("Android").append('&');
        try {
            uaBuilder.append(URLEncoder.encode(Build.MODEL, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        uaBuilder.append('&');
        try {
            uaBuilder.append(URLEncoder.encode(Build.VERSION.RELEASE, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        uaBuilder.append('&');
        // Appended as a plain decimal without encoding, since it holds only digits.
        uaBuilder.append(Build.VERSION.SDK_INT);
        return uaBuilder.toString();
    }

    /**
     * 判断wifi是否可用.
     */
    public static boolean isWifiConnected(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65538, null, context);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Queries the system connectivity service through the application context.
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getApplicationContext().
                        getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which counts as not Wi-Fi.
        if (networkInfo != null) {
            SpeechLogger.logD("network type: " + networkInfo.getTypeName().toLowerCase(Locale.US));
            // The type name is lowercased with a fixed locale, so "WIFI" matches; any other type,
            // such as mobile, returns false.
            if ("wifi".equals(networkInfo.getTypeName().toLowerCase(Locale.US))) {
                return true;
            }
        }
        return false;
    }

    /**
     * GZIP压缩
     */
    public static byte[] gzipCompress(byte[] data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65539, null, data);
            if (result != null) {
                return (byte[]) result.objValue;
            }
        }
        // Stays null if compression throws, including for null input. Writing null throws
        // NullPointerException, which the Exception handler catches.
        byte[] b = null;
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            GZIPOutputStream gzip = new GZIPOutputStream(bos);
            gzip.write(data);
            // finish writes the remaining deflated data and the GZIP trailer into bos; reading bos
            // before this would give a truncated stream.
            gzip.finish();
            gzip.close();
            b = bos.toByteArray();
            bos.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return b;
    }

    /**
     * 复制byte数组.
     */
    public static byte[] copyBytes(byte[] data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65544, null, data);
            if (result != null) {
                return (byte[]) result.objValue;
            }
        }
        // Null in gives null out. Otherwise clone makes a new array of the same length, so changes
        // to the copy leave the input untouched.
        if (data == null) {
            return null;
        }
        return data.clone();
    }

    /**
     * 创建新的byte数组，并复制指定范围的已有数组.
     */
    public static byte[] copyRange(byte[] data, int from, int to) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLII(65540, null, data, from, to);
            if (result != null) {
                return (byte[]) result.objValue;
            }
        }
        if (data == null) {
            return null;
        }
        // Indices are clamped, not rejected. For a 10-byte array, (-3, 20) becomes (0, 10) and
        // returns all 10 bytes, while any from at or past to yields an empty array.
        if (from < 0) {
            from = 0;
        }
        if (to > data.length) {
            to = data.length;
        }
        int newLength = to - from;
        if (newLength <= 0) {
            return new byte[0];
        }
        byte[] result = new byte[newLength];
        System.arraycopy(data, from, result, 0, newLength);
        return result;
    }

    /**
     * 合并两个数组.
     */
    public static byte[] concatBytes(byte[] a, byte... b) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult intercepted = interceptable.invokeLL(65541, null, a, b);
            if (intercepted != null) {
                return (byte[]) intercepted.objValue;
            }
        }
        // A null side returns a copy of the other side, and both null give null. Otherwise, with a
        // of length 3 and b of length 2, the result has 5 bytes and b starts at index 3.
        if (a == null) {
            return copyBytes(b);
        }
        if (b == null) {
            return copyBytes(a);
        }
        byte[] result = new byte[a.length + b.length];
        System.arraycopy(a, 0, result, 0, a.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }

    /**
     * byte转short.
     */
    public static short[] toShortArray(byte[] data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65545, null, data);
            if (result != null) {
                return (short[]) result.objValue;
            }
        }
        // Null input throws here. Bytes are read in the device's native order, so on a
        // little-endian device {0x01, 0x02} becomes the short 0x0201 (513).
        ByteBuffer buf = ByteBuffer.allocate(data.length);
        buf.order(ByteOrder.nativeOrder());
        buf.put(data);
        // clear moves the position back to 0 after put without erasing data, so asShortBuffer
        // views the buffer from its first byte.
        buf.clear();

        // An odd trailing byte is dropped: 5 bytes give 2 shorts.
        short[] shortValues = new short[data.length / 2];
        buf.asShortBuffer().get(shortValues);
        return shortValues;
    }
}
