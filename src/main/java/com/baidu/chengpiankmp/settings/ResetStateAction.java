/*
 * Zero-argument callback bound to one MutableState; invoke passes that state to
 * NotificationSettingsComposables.dismissDialogAction and returns the result.
 */
package com.baidu.chengpiankmp.settings;

import androidx.compose.runtime.MutableState;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.ZeroArgCallback;

public final class ResetStateAction implements ZeroArgCallback {
    // Hot-patch hook; a non-null result from it replaces the default call.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final MutableState state;

    public ResetStateAction(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // The hook is given this instance, so it can read the public state field; its non-null
        // result is returned instead of calling dismissDialogAction.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? NotificationSettingsComposables.dismissDialogAction(this.state) : invokeV.objValue;
    }
}
