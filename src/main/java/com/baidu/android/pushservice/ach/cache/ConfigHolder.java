/*
 * Bundles a reflective Method, its target, a FlagCallback and an int state, and exposes register
 * plus a static callback accessor. Both delegate to A15740ea32593d70ade99228e59f86e4ae6014993
 * under fixed negative ids. Instance calls and the constructor let the static Interceptable answer
 * first, and the fallback runs only when it is null or returns null. FlagCallback reports a
 * boolean outcome together with an int code.
 */
package com.baidu.android.pushservice.ach.cache;

import com.baidu.protect.sdk.A15740ea32593d70ade99228e59f86e4ae6014993;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.lang.reflect.Method;

public class ConfigHolder {
    // Set by the Titan hotfix runtime to intercept calls.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public Method method;
    public Object target;
    public FlagCallback callback;
    public int state;

    /**
     * Static and not routed through the intercept check: it calls l with a null receiver and the
     * holder as the argument, then casts the result to FlagCallback.
     */
    public static FlagCallback getCallback(ConfigHolder holder) {
        return (FlagCallback) A15740ea32593d70ade99228e59f86e4ae6014993.l(-15951, null, holder);
    }

    /**
     * Returns the hook's booleanValue when it answers; otherwise returns the boolean from z for
     * this holder and the given callback.
     */
    public boolean register(FlagCallback flagCallback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, flagCallback);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return A15740ea32593d70ade99228e59f86e4ae6014993.z(-15946, this, flagCallback);
    }

    /**
     * When the hook sets bit 1 of the init flag, it runs the body through invokeInitBody and
     * returns before state is written.
     */
    public ConfigHolder() {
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
        state = 0;
    }

    public static interface FlagCallback {
        public void onResult(boolean success, int code);
    }
}
