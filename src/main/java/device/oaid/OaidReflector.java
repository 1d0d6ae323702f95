/*
 * Loads an identifier provider class by reflection during class initialization and caches the
 * class, one instance and four of its Context-taking methods in static fields shared by all
 * callers. isAvailable reports whether the class and instance were obtained, and getOaid forwards
 * to invokeIdMethod, which calls a cached method on the cached instance and turns each failure
 * into null. Each public method first hands the call to the static interceptor $ic and returns its
 * result when that is non-null.
 */
package device.oaid;

import android.content.Context;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.lang.reflect.Method;

public class OaidReflector {
    public static Class<?> providerClass;
    public static Object providerInstance;
    /**
     * Any of these method fields stays null if the static initializer stops before reaching its
     * lookup.
     */
    public static Method getUdidMethod;
    public static Method getOaidMethod;
    public static Method getVaidMethod;
    public static Method getAaidMethod;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        initBlock: {
            // A registered hotfix may take over or skip the static initializer
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(-2010515392, "Lt1/a;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    // Bit 1 of the flags means the interceptor has handled initialization, so the
                    // reflective lookups below are skipped.
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(-2010515392, "Lt1/a;");
                        break initBlock;
                    }
                }
            }
            // The steps run in order and the first exception ends them: a missing class leaves
            // every field null, while a missing method leaves that method and the later ones null
            // but keeps the class and instance, so isAvailable can be true while getOaidMethod is
            // null.
            try {
                providerClass = Class.forName("com.android.id.impl.IdProviderImpl");
                providerInstance = providerClass.newInstance();
                getUdidMethod = providerClass.getMethod("getUDID", Context.class);
                getOaidMethod = providerClass.getMethod("getOAID", Context.class);
                getVaidMethod = providerClass.getMethod("getVAID", Context.class);
                getAaidMethod = providerClass.getMethod("getAAID", Context.class);
            } catch (Exception ignored) {
            }
        }
    }

    public static String invokeIdMethod(Context context, Method method) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65537, null, context, method);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        Object instance = providerInstance;
        // A null instance or method gives null without any call, which covers a failed static
        // load.
        if (instance != null && method != null) {
            try {
                Object id = method.invoke(instance, context);
                if (id != null) {
                    // A non-String result throws ClassCastException here, and the catch below
                    // turns that into null as well.
                    return (String) id;
                }
                return null;
            } catch (Exception ignored) {
                return null;
            }
        }
        return null;
    }

    public static boolean isAvailable() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65538, null);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // True only when both the class and an instance were obtained; the individual method
        // fields are not checked.
        return (providerClass == null || providerInstance == null) ? false : true;
    }

    public static String getOaid(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65539, null, context);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Null when the provider or its getOAID method could not be loaded, or when the call fails
        // or returns null.
        return invokeIdMethod(context, getOaidMethod);
    }
}
