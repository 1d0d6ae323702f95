/*
 * Wraps a ZeroArgCallback so that calling invoke() hands the stored action to
 * NotificationSettingsScreenKt.invokeActionWrapper and returns what that returns, unless a static
 * Interceptable supplies a result first.
 */
package com.baidu.chengpiankmp.settings;

import composablefunctions.ZeroArgCallback;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ActionInvokeAdapter implements ZeroArgCallback {

    /**
     * Shared by every instance; while it is null, invoke always takes the normal forwarding path.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ZeroArgCallback action;

    public ActionInvokeAdapter(ZeroArgCallback action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // An installed interceptor may take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        return NotificationSettingsScreenKt.invokeActionWrapper(action);
    }
}
