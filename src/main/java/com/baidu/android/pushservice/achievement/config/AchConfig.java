/*
 * Holds static state for the achievement feature: timestamped records, pending records and
 * counters, a reflective class, object and Method, and an enabled flag. Each static method first
 * offers its call to the Titan interceptor in $ic. If the interceptor answers with a non-null
 * InterceptResult, the method returns that result. Otherwise it hands the same arguments to the
 * protection runtime and casts whatever comes back to the declared return type. In this file, $ic
 * is assigned only by the static initializer.
 */
package com.baidu.android.pushservice.achievement.config;

import android.content.Context;
import android.os.Bundle;

import com.baidu.protect.sdk.A15740ea32593d70ade99228e59f86e4ae6014993;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONArray;

// Method bodies are dispatched to the protection runtime; a Titan interceptor may take over each call.
public class AchConfig {
    public static Interceptable $ic;
    /**
     * Each value is paired with a timestamp: recordsTime with records, pendingRecordsTime with
     * pendingRecords, countTime with count, and retryCountTime with retryCount.
     */
    public static long recordsTime;
    public static JSONArray records;
    public static long pendingRecordsTime;
    public static JSONArray pendingRecords;
    public static long countTime;
    public static int count;
    public static long retryCountTime;
    public static int retryCount;
    /**
     * These three fields hold a class, an object and a reflected Method, which are the pieces a
     * reflective invoke needs.
     */
    public static Class targetClass;
    public static Object targetObject;
    public static Method targetMethod;
    public static boolean enabled;
    public transient FieldHolder $fh;

    public static String resolveString(String str) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // A non-null result means the interceptor handled the call, so its objValue is the answer
        // and the protection runtime is skipped. A null result falls through to the default path
        // on the next line.
        if (interceptable != null && (invokeL = interceptable.invokeL(65537, null, str)) != null) {
            return (String) invokeL.objValue;
        }
        return (String) A15740ea32593d70ade99228e59f86e4ae6014993.l(-15953, null, str);
    }

    public static List<Bundle> getBundleList() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65538, null)) != null) {
            return (List) invokeV.objValue;
        }
        return (List) A15740ea32593d70ade99228e59f86e4ae6014993.l(-15956, null, null);
    }

    public static JSONArray loadRecords(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65539, null, context)) != null) {
            return (JSONArray) invokeL.objValue;
        }
        return (JSONArray) A15740ea32593d70ade99228e59f86e4ae6014993.l(-15955, null, context);
    }

    /**
     * The long goes through invokeJ, the primitive-long variant, so it is not boxed, and the
     * answer is read from booleanValue rather than objValue.
     */
    public static boolean isExpired(long j) {
        InterceptResult invokeJ;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeJ = interceptable.invokeJ(65540, null, j)) != null) {
            return invokeJ.booleanValue;
        }
        return A15740ea32593d70ade99228e59f86e4ae6014993.z(-16046, null, j);
    }

    public static JSONArray loadPendingRecords(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65541, null, context)) != null) {
            return (JSONArray) invokeL.objValue;
        }
        return (JSONArray) A15740ea32593d70ade99228e59f86e4ae6014993.l(-16045, null, context);
    }

    /**
     * Int results come back through intValue. Both counter getters take only the Context and
     * differ solely in their dispatch ids.
     */
    public static int getCount(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65542, null, context)) != null) {
            return invokeL.intValue;
        }
        return A15740ea32593d70ade99228e59f86e4ae6014993.i(-16048, null, context);
    }

    public static int getRetryCount(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65543, null, context)) != null) {
            return invokeL.intValue;
        }
        return A15740ea32593d70ade99228e59f86e4ae6014993.i(-16047, null, context);
    }

    static {
        // Lets a Titan patch install an interceptor for this class.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            // The numeric id and the type descriptor together identify this class to the
            // interceptor storage. Both must stay exactly as written for a patch to match it.
            InterceptResult invokeClinit = interceptable.invokeClinit(-862383088, "Lcom/baidu/android/pushservice/ach/c/b;");
            if (invokeClinit != null) {
                Interceptable interceptor = invokeClinit.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // Flag bit 1 asks for invokePostClinit after the interceptor has been stored. When
                // the bit is clear, any interceptor is kept without that post step.
                if ((invokeClinit.flags & 1) != 0) {
                    interceptable.invokePostClinit(-862383088, "Lcom/baidu/android/pushservice/ach/c/b;");
                }
            }
        }
    }
}
