/*
 * Bundles a reflective Method, its target, a RegionCallback and an int state, and exposes register
 * plus a static callback accessor. Both delegate to A15740ea32593d70ade99228e59f86e4ae6014993
 * under fixed negative ids. Instance calls and the constructor let the static Interceptable answer
 * first, and the fallback runs only when it is null or returns null. RegionCallback receives an
 * int type with an android.graphics.Region.
 */
package com.baidu.android.pushservice.ach.cache;

import android.graphics.Region;

import com.baidu.protect.sdk.A15740ea32593d70ade99228e59f86e4ae6014993;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.lang.reflect.Method;

public class RegionDispatcher {
    // Set by the Titan hotfix runtime to intercept calls.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public Method method;
    public Object target;
    public RegionCallback callback;
    public int state;

    /**
     * Static and not routed through the intercept check: it calls l with a null receiver and the
     * dispatcher as the argument, then casts the result to RegionCallback.
     */
    public static RegionCallback getCallback(RegionDispatcher dispatcher) {
        return (RegionCallback) A15740ea32593d70ade99228e59f86e4ae6014993.l(-15987, null, dispatcher);
    }

    /**
     * Returns the hook's booleanValue when it answers; otherwise returns the boolean from z for
     * this dispatcher and the given callback.
     */
    public boolean register(RegionCallback regionCallback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, regionCallback);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return A15740ea32593d70ade99228e59f86e4ae6014993.z(-15950, this, regionCallback);
    }

    /**
     * When the hook sets bit 1 of the init flag, it runs the body through invokeInitBody and
     * returns before state is written.
     */
    public RegionDispatcher() {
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

    /**
     * Listener given an int type and a Region each time it is called.
     */
    public static interface RegionCallback {
        public void onRegionChanged(int type, Region region);
    }
}
