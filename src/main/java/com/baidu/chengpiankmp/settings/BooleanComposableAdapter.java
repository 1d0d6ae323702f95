/*
 * Binds one boolean at construction and, on each two-argument call, passes it with the caller's
 * Composer and Integer to toggleIndicatorWrapper, returning that result.
 */
package com.baidu.chengpiankmp.settings;

import androidx.compose.runtime.Composer;

import composablefunctions.TwoArgCallback;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class BooleanComposableAdapter implements TwoArgCallback {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Fixed for the adapter's lifetime; a different value needs a new instance.
     */
    public final boolean enabled;

    public BooleanComposableAdapter(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // An installed interceptor may take over this call.
        Interceptable interceptable = $ic;
        // Only a non-null InterceptResult short-circuits; a null result falls through to the
        // normal call below.
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, p1, p2);
            if (result != null) {
                return result.objValue;
            }
        }
        return NotificationSettingsScreenKt.toggleIndicatorWrapper(enabled, (Composer) p1, (Integer) p2);
    }
}
