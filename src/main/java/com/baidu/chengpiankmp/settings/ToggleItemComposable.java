/*
 * Fixes a boolean, a ZeroArgCallback and an int at construction and, on each two-argument call,
 * forwards them with the Composer and Integer to toggleItemWrapper. The callback is passed on
 * here, not run.
 */
package com.baidu.chengpiankmp.settings;

import androidx.compose.runtime.Composer;

import composablefunctions.TwoArgCallback;
import composablefunctions.ZeroArgCallback;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ToggleItemComposable implements TwoArgCallback {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final boolean enabled;
    /**
     * Held as given; nothing in this class invokes it or checks it for null.
     */
    public final ZeroArgCallback action;
    public final int index;

    public ToggleItemComposable(boolean enabled, ZeroArgCallback action, int index) {
        this.enabled = enabled;
        this.action = action;
        this.index = index;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // An installed interceptor may take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, p1, p2);
            if (result != null) {
                return result.objValue;
            }
        }
        // p1 and p2 are cast without checks; a wrong type throws ClassCastException.
        return NotificationSettingsScreenKt.toggleItemWrapper(enabled, action, index, (Composer) p1, (Integer) p2);
    }
}
