/*
 * Zero-argument callback bound to one MutableState; invoking it calls
 * NotificationSettingsComposables.dismissAgreementEntry with that state and returns the result.
 */
package com.baidu.chengpiankmp.settings;

import androidx.compose.runtime.MutableState;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.ZeroArgCallback;

public final class ClearSettingStateAction implements ZeroArgCallback {
    // Hot-patch hook; a non-null result from it replaces the default call.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The same state object is handed over on every call, so repeated invocations all act on the
     * state the caller created.
     */
    public final MutableState state;

    public ClearSettingStateAction(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? NotificationSettingsComposables.dismissAgreementEntry(this.state) : invokeV.objValue;
    }
}
