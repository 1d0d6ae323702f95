/*
 * Binds a navigation config and a MutableState to SettingScreenKt.logoutConfirmEntry, producing a
 * no-argument ZeroArgCallback. invoke returns a non-null result from the static Interceptable hook
 * if there is one. Otherwise it calls the entry with both captured values.
 */
package com.baidu.chengpiankmp.settings;

import androidx.compose.runtime.MutableState;

import composablefunctions.ZeroArgCallback;
import settingsmodel.NavigationConfig;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class MutableStateSettingsAction implements ZeroArgCallback {

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final NavigationConfig settingsArgs;
    /**
     * MutableState is used as a raw type, so this class does no checking of what the state holds.
     */
    public final MutableState state;

    public MutableStateSettingsAction(NavigationConfig settingsArgs, MutableState state) {
        this.settingsArgs = settingsArgs;
        this.state = state;
    }

    @Override
    public Object invoke() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        // The same MutableState instance is passed on every call, so effects the entry has on it
        // persist between invocations.
        return SettingScreenKt.logoutConfirmEntry(settingsArgs, state);
    }


}
