/*
 * One-argument callback that holds a boolean, a change callback and a dismiss callback, and when
 * invoked with a Boolean hands all four values to NotificationSettingsScreenKt.onToggleChange,
 * returning its result.
 */
package com.baidu.chengpiankmp.settings;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.OneArgCallback;
import composablefunctions.ZeroArgCallback;

public final class ToggleChangeHandler implements OneArgCallback {
    // Hot-patch hook; a non-null result from it replaces the default call.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final boolean enabled;
    public final OneArgCallback onChange;
    public final ZeroArgCallback onDismiss;

    public ToggleChangeHandler(boolean z, OneArgCallback oneArgCallback, ZeroArgCallback zeroArgCallback) {
        this.enabled = z;
        this.onChange = oneArgCallback;
        this.onDismiss = zeroArgCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // The incoming value is cast to Boolean and passed last, while the stored enabled flag
        // goes first and stays fixed across calls.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, obj)) == null) ? NotificationSettingsScreenKt.onToggleChange(this.enabled, this.onChange, this.onDismiss, (Boolean) obj) : invokeL.objValue;
    }
}
