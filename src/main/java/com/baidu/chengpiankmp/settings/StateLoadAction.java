/*
 * Zero-argument callback that, when run, forwards a DataSource2 and two MutableState holders to
 * SettingScreenKt.onPrivacyClickEntry and returns its result. The holders are passed as objects,
 * so the callee gets the same instances the creator supplied.
 */
package com.baidu.chengpiankmp.settings;

import androidx.compose.runtime.MutableState;

import composablefunctions.ZeroArgCallback;
import settingsdata.DataSource2;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class StateLoadAction implements ZeroArgCallback {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final DataSource2 viewModel;
    public final MutableState enabledState;
    public final MutableState dialogState;

    public StateLoadAction(DataSource2 viewModel, MutableState enabledState, MutableState dialogState) {
        this.viewModel = viewModel;
        this.enabledState = enabledState;
        this.dialogState = dialogState;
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
        // enabledState and dialogState share a type, so the compiler does not check their order
        // here.
        return SettingScreenKt.onPrivacyClickEntry(viewModel, enabledState, dialogState);
    }
}
