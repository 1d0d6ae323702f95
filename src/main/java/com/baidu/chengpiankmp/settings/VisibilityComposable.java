/*
 * Two-argument callback holding one boolean; when invoked with a Composer and an Integer it calls
 * NotificationSettingsScreenKt.visibilityContent with that boolean first and returns the result.
 */
package com.baidu.chengpiankmp.settings;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.TwoArgCallback;

public final class VisibilityComposable implements TwoArgCallback {
    // Hot-patch hook; a non-null result from it replaces the default call.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final boolean visible;

    public VisibilityComposable(boolean z) {
        this.visible = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        // The boolean is final, so passing a different value takes a new VisibilityComposable
        // rather than changing this one.
        return (interceptable == null || (invokeLL = interceptable.invokeLL(1048576, this, obj, obj2)) == null) ? NotificationSettingsScreenKt.visibilityContent(this.visible, (Composer) obj, (Integer) obj2) : invokeLL.objValue;
    }
}
