/*
 * Singleton that keeps reflected Class, Constructor and Method handles together with an
 * initialized flag that the constructor sets to false. The start method takes an Intent, a message
 * id and an Activity and reports a boolean outcome. Lookup and invocation happen in the protection
 * runtime dispatch after each call is offered to an installed Titan interceptor, and the instance
 * comes from a nested holder whose initializer the interceptor may pre-empt.
 */
package com.baidu.android.pushservice.ack.state;

import android.app.Activity;
import android.content.Intent;

import com.baidu.protect.sdk.A15740ea32593d70ade99228e59f86e4ae6014993;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * Method bodies run inside the protection runtime; a Titan interceptor may replace any of them.
 */
public class ReflectionCache {

    /**
     * Holder idiom: the instance is built during this nested class's initialisation, which the JVM
     * runs once.
     */
    public static class InstanceHolder {
        public static final ReflectionCache INSTANCE;
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        // Titan may take over class initialisation; the instance is only created when it does not.
        static {
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            boolean skipped = false;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(378955371,
                        "Lcom/baidu/android/pushservice/ach/j/c$a;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(378955371, "Lcom/baidu/android/pushservice/ach/j/c$a;");
                        skipped = true;
                    }
                }
            }
            // When the interceptor took over initialisation, INSTANCE is null and the private
            // constructor never runs.
            INSTANCE = skipped ? null : new ReflectionCache();
        }

        public static ReflectionCache getInstance() {
            return (ReflectionCache) A15740ea32593d70ade99228e59f86e4ae6014993.l(-16290, null, null);
        }
    }

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Interceptor objValue, possibly null, is returned first; otherwise the object dispatch
     * supplies the cache.
     */
    public static ReflectionCache getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65538, null);
            if (result != null) {
                return (ReflectionCache) result.objValue;
            }
        }
        return (ReflectionCache) A15740ea32593d70ade99228e59f86e4ae6014993.l(-16289, null, null);
    }

    /**
     * Set to false by the constructor; each handle field below is null until assigned.
     */
    public boolean initialized;

    /**
     * These handles are plain public fields with no volatile or locking, so a write on one thread
     * is not guaranteed visible on another without other synchronisation.
     */
    public Class intentClass;

    public Constructor intentConstructor;

    public Class serviceClass;

    public Method startMethod;

    public Method stopMethod;

    public Method bindMethod;

    public Method unbindMethod;

    public Method sendMethod;

    public Class receiverClass;

    public Method registerMethod;

    public Method unregisterMethod;

    public Class pushClass;

    public Constructor pushConstructor;

    public Class callbackClass;

    public Method checkMethod;

    /**
     * invokeLIL carries intent, msgId and callbackActivity to the interceptor, and its
     * booleanValue decides the result without the dispatch running.
     */
    public boolean start(Intent intent, int msgId, Activity callbackActivity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLIL(1048576, this, intent, msgId, callbackActivity);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return A15740ea32593d70ade99228e59f86e4ae6014993.z(-16291, this, intent, msgId, callbackActivity);
    }

    private ReflectionCache() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // Only assignment on the normal path, and it makes the starting state explicit even though
        // false is already the default.
        initialized = false;
    }

    /**
     * Private with no arguments, so null is passed as the dispatch argument.
     */
    private void init() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65539, this) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16292, this, null);
            return;
        }
    }

}
