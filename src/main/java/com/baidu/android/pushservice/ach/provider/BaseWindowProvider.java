/*
 * Refines window placement. It inherits getWindowX and getWindowType from WindowProviderImpl and
 * overrides only getWindowY, next to a private resolveWindowY that takes a context and a base Y
 * value. Each method lets the Titan hook answer first and otherwise passes this and its arguments
 * to a static method of A15740ea32593d70ade99228e59f86e4ae6014993.
 */
package com.baidu.android.pushservice.ach.provider;

import android.content.Context;

import com.baidu.protect.sdk.A15740ea32593d70ade99228e59f86e4ae6014993;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class BaseWindowProvider extends WindowProviderImpl {
    // Titan hotfix hook: when set, it may take over the calls below.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public BaseWindowProvider() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // Even when the hook takes over construction, the WindowProviderImpl constructor has
            // already run, because Java calls the superclass constructor first.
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
     * Private helper that takes a context and a base Y and returns an int; baseY goes unchanged to
     * the hook or to the delegated call.
     */
    private int resolveWindowY(Context context, int baseY) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLI(65537, this, context, baseY);
            if (result != null) {
                return result.intValue;
            }
        }
        return A15740ea32593d70ade99228e59f86e4ae6014993.i(-16110, this, context, baseY);
    }

    /**
     * Get window Y
     */
    @Override
    public int getWindowY(Context context) {
        // Overrides the parent's getWindowY with its own hook key and delegated call; the parent
        // version is not invoked here.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, context);
            if (result != null) {
                return result.intValue;
            }
        }
        return A15740ea32593d70ade99228e59f86e4ae6014993.i(-16109, this, context);
    }
}
