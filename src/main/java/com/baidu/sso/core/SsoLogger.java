/*
 * Gates debug messages on a static debugEnabled flag, which setDebugEnabled writes and logDebug
 * reads, while logInfo handles messages regardless of the flag. Each method first offers the call
 * to the interceptor $ic and stops if it returns a result. flush does nothing beyond that
 * interceptor call.
 */
package com.baidu.sso.core;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * logger
 */
public final class SsoLogger {
    /**
     * Defaults to false, so logDebug does nothing until setDebugEnabled(true) is called.
     */
    public static boolean debugEnabled;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // Unlike the other static initializers here, this one has no normal static body; it can
        // only install the interceptor.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-894285113, "Lcom/baidu/sso/o/b;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-894285113, "Lcom/baidu/sso/o/b;");
                }
            }
        }
    }

    public static void logDebug(String message) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(65538, null, message) != null) {
            return;
        }
        if (debugEnabled) {
            // The tagged message is built but not printed.
            "6.1.3 ".concat(String.valueOf(message));
        }
    }

    public static void setDebugEnabled(boolean enabled) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeZ(65539, null, enabled) != null) {
            return;
        }
        debugEnabled = enabled;
    }

    public static void logInfo(String message) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(65540, null, message) != null) {
            return;
        }
        // The tagged message is built but not printed.
        "6.1.3 ".concat(String.valueOf(message));
    }

    public static void flush() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeV(65537, null);
        }
    }
}
