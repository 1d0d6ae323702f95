/*
 * Turns a ZeroArgCallback into a one-argument callback: each call passes the wrapped callback and
 * the incoming Boolean to invokeActionWithFlag and returns its result.
 */
package com.baidu.chengpiankmp.settings;

import composablefunctions.OneArgCallback;
import composablefunctions.ZeroArgCallback;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ToggleSettingAdapter implements OneArgCallback {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ZeroArgCallback callback;

    public ToggleSettingAdapter(ZeroArgCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1) {
        // An installed interceptor may take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // invokeL forwards the single argument p1 along with this.
            InterceptResult result = interceptable.invokeL(1048576, this, p1);
            if (result != null) {
                return result.objValue;
            }
        }
        // p1 must be a Boolean or null; any other type throws ClassCastException at this cast.
        return NotificationSettingsScreenKt.invokeActionWithFlag(callback, (Boolean) p1);
    }
}
