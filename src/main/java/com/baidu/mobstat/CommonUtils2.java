/*
 * Static helpers that read a device identifier behind a config switch, shorten strings, copy maps,
 * and check whether a named method of a class or its subclasses is on the current call stack. Each
 * method first passes its call to the static $ic hook; a non-null InterceptResult from it is
 * returned in place of the code below.
 */
package com.baidu.mobstat;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.android.common.util.DeviceId;
import com.baidu.mobstat.util.CuidUtil;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.HashMap;
import java.util.Map;

public final class CommonUtils2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static String getCuid(Context ctx) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65536, null, ctx);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // While ConfigHolder reports disabled, "" is returned without calling DeviceId or
        // CuidUtil.
        if (!ConfigHolder.getInstance().isEnabled(false)) {
            return "";
        }
        String cuid = "";
        // Any Throwable from DeviceId.getCUID is swallowed, leaving cuid empty so the fallback
        // below runs.
        try {
            cuid = DeviceId.getCUID(ctx);
        } catch (Throwable ignored) {
        }
        if (TextUtils.isEmpty(cuid)) {
            return CuidUtil.getCuid3(ctx);
        }
        return cuid;
    }

    public static String truncate(String text, int maxLength) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLI(65537, null, text, maxLength);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        String tmp = text;
        // A null or empty input becomes "", so the result is never null. Example: "abcdef" with
        // maxLength 4 gives "abcd"; with maxLength 10 it is returned whole.
        if (TextUtils.isEmpty(tmp)) {
            tmp = "";
        }
        if (tmp.length() > maxLength) {
            tmp = tmp.substring(0, maxLength);
        }

        return tmp;
    }

    public static HashMap<String, String> copyMap(Map<String, String> map) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65538, null, map);
            if (result != null) {
                return (HashMap) result.objValue;
            }
        }
        // A null map returns null, not an empty map; otherwise the copy is a new HashMap with the
        // same entries.
        if (map != null) {
            return (new HashMap(map));
        } else {
            return null;
        }
    }

    public static boolean isCalledBy(Class<?> clazz, String method) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65539, null, clazz, method);
            if (result != null) {
                return result.booleanValue;
            }
        }
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        boolean isCalledBy = false;
        for (StackTraceElement element: stackTrace) {
            // check method
            String methodName = element.getMethodName();
            // A null clazz means no frame can match, so the result is false.
            if (!TextUtils.isEmpty(methodName) && clazz != null && methodName.equals(method)) {
                // check class
                String clazzName = element.getClassName();
                Class<?> clazzz = null;
                try {
                    // A frame whose class cannot be loaded is skipped; isAssignableFrom lets
                    // subclasses of clazz count as a match.
                    clazzz = Class.forName(clazzName);
                } catch (Throwable fallThrough) {
                }
                if (clazzz != null && clazz.isAssignableFrom(clazzz)) {
                    isCalledBy = true;
                    break;
                }
            }
        }
        return isCalledBy;
    }
}
