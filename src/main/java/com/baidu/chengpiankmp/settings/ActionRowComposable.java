/*
 * Adapts a two-argument callback to NotificationSettingsTopBarWrapper. The action and index fixed
 * at construction are forwarded together with the Composer and Integer supplied on each call. A
 * static Interceptable, when set and returning a non-null result, replaces that call's outcome.
 */
package com.baidu.chengpiankmp.settings;

import androidx.compose.runtime.Composer;

import composablefunctions.TwoArgCallback;
import composablefunctions.ZeroArgCallback;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ActionRowComposable implements TwoArgCallback {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ZeroArgCallback action;
    public final int index;

    public ActionRowComposable(ZeroArgCallback action, int index) {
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
        // p1 must be a Composer and p2 an Integer, or these casts throw ClassCastException.
        return NotificationSettingsScreenKt.NotificationSettingsTopBarWrapper(action, index, (Composer) p1, (Integer) p2);
    }
}
