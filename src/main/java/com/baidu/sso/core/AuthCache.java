/*
 * Stores and reads string and long values in the app-private SharedPreferences file
 * "cuAuthCacheName", which all four methods share, so a key written by saveString is read back by
 * getCacheString. Each method first passes its arguments to the static interceptor $ic when one is
 * set, and returns that result if it is non-null. Otherwise the method runs its own body. Writes
 * use commit(), so they finish before the method returns. Every storage failure is caught and
 * logged through SdkLogger.i instead of being thrown.
 */
package com.baidu.sso.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * 缓存工具类
 */
@SuppressLint("ApplySharedPref")
public final class AuthCache {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * String类型缓存保存
     */
    public static boolean saveString(Context context, String key, String value) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLL(65538, null, context, key, value);
            if (result != null) {
                return result.booleanValue;
            }
        }
        try {
            SharedPreferences.Editor e = context.getSharedPreferences("cuAuthCacheName", Context.MODE_PRIVATE).edit();
            e.putString(key, value);
            // commit() is synchronous and its boolean becomes the return value; an exception, for
            // example from a null context, is logged and yields false.
            return e.commit();
        } catch (Exception ex) {
            SdkLogger.i(ex.getMessage());
        }
        return false;
    }

    public static void saveLong(Context context, String key, Long value) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLL(65537, null, context, key, value) != null) {
            return;
        }
        try {
            SharedPreferences.Editor e = context.getSharedPreferences("cuAuthCacheName", Context.MODE_PRIVATE).edit();
            // The boxed Long is unboxed here, so a null value throws; that exception is caught and
            // only logged, and the commit result is ignored.
            e.putLong(key, value);
            e.commit();
        } catch (Exception ex) {
            SdkLogger.i(ex.getMessage());
        }
    }

    public static String getCacheString(Context context, String key) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65536, null, context, key);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        String value = "";
        try {
            SharedPreferences sharePref = context.getSharedPreferences("cuAuthCacheName", Context.MODE_PRIVATE);
            // A missing key or any exception returns the empty default, so an absent entry and a
            // stored empty string look the same to callers.
            value = sharePref.getString(key, "");
        } catch (Exception ex) {
            SdkLogger.i(ex.getMessage());
        }
        return value;
    }

    public static Long getCacheLong(Context context, String key) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65539, null, context, key);
            if (result != null) {
                return (Long) result.objValue;
            }
        }
        long str = 0;
        try {
            SharedPreferences sharePref = context.getSharedPreferences("cuAuthCacheName", Context.MODE_PRIVATE);
            // An absent key reads as 0; if the key holds a non-long value, getLong throws
            // ClassCastException, which is caught, so the result is also 0.
            str = sharePref.getLong(key, 0);
        } catch (Exception ex) {
            SdkLogger.i(ex.getMessage());
        }
        return str;
    }

}
