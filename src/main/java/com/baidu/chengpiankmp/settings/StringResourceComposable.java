/*
 * Two-argument callback holding one int; invoking it with a Composer and an Integer calls
 * NotificationSettingsScreenKt.stringResourceContent with that int first and returns the result.
 */
package com.baidu.chengpiankmp.settings;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.TwoArgCallback;

public final class StringResourceComposable implements TwoArgCallback {
    // Hot-patch hook; a non-null result from it replaces the default call.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Fixed at construction and passed unchanged; the callback itself never inspects the value.
     */
    public final int resId;

    public StringResourceComposable(int i) {
        this.resId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeLL = interceptable.invokeLL(1048576, this, obj, obj2)) == null) ? NotificationSettingsScreenKt.stringResourceContent(this.resId, (Composer) obj, (Integer) obj2) : invokeLL.objValue;
    }
}
