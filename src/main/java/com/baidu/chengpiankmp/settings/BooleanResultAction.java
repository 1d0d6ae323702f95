/*
 * Stateless one-argument callback that casts its argument to Boolean and passes it to
 * NotificationSettingsScreenKt.onBooleanResult, unless the static hook answers first.
 */
package com.baidu.chengpiankmp.settings;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.OneArgCallback;

public final class BooleanResultAction implements OneArgCallback {
    // Hot-patch hook; a non-null result from it replaces the default call.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // A null argument passes the cast as null; any non-Boolean object throws
        // ClassCastException before onBooleanResult runs.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, obj)) == null) ? NotificationSettingsScreenKt.onBooleanResult((Boolean) obj) : invokeL.objValue;
    }
}
