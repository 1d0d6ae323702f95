/*
 * Supplies the X position, Y position and window type of a push float window through the
 * WindowProvider interface, each computed from a Context. A static create method returns a
 * WindowProvider for a context, and BaseWindowProvider extends this class to replace only
 * getWindowY. Each method reads the Titan hook once and returns its answer when the
 * InterceptResult is non-null. Otherwise it passes its arguments to a static method of
 * A15740ea32593d70ade99228e59f86e4ae6014993 under its own constant key.
 */
package com.baidu.android.pushservice.ach.provider;

import android.content.Context;

import com.baidu.protect.sdk.A15740ea32593d70ade99228e59f86e4ae6014993;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class WindowProviderImpl implements WindowProvider {
    // Titan hotfix hook: when set, it may take over the calls below.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public WindowProviderImpl() {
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
    }

    /**
     * Get instance.
     */
    public static WindowProvider create(Context context) {
        // Static factory: null is passed as the receiver to the hook and to the delegated call
        // because there is no instance, and the cast means whichever side answers must return a
        // WindowProvider.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65537, null, context);
            if (result != null) {
                return (WindowProvider) result.objValue;
            }
        }
        return (WindowProvider) A15740ea32593d70ade99228e59f86e4ae6014993.l(-16018, null, context);
    }

    /**
     * Returns the window X for the context; BaseWindowProvider inherits this method unchanged.
     */
    @Override
    public int getWindowX(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, context);
            if (result != null) {
                return result.intValue;
            }
        }
        return A15740ea32593d70ade99228e59f86e4ae6014993.i(-16017, this, context);
    }

    /**
     * BaseWindowProvider overrides this method, so which version runs depends on the instance that
     * create returns.
     */
    @Override
    public int getWindowY(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048577, this, context);
            if (result != null) {
                return result.intValue;
            }
        }
        return A15740ea32593d70ade99228e59f86e4ae6014993.i(-16020, this, context);
    }

    /**
     * Returns the int window type for the context, from the hook or from the delegated call.
     */
    @Override
    public int getWindowType(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048578, this, context);
            if (result != null) {
                return result.intValue;
            }
        }
        return A15740ea32593d70ade99228e59f86e4ae6014993.i(-16019, this, context);
    }
}
