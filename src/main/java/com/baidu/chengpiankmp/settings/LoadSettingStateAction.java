/*
 * Zero-argument callback that holds a settings source and a MutableState and forwards both to
 * NotificationSettingsComposables.feedbackEntry when invoked, returning its result.
 */
package com.baidu.chengpiankmp.settings;

import androidx.compose.runtime.MutableState;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.ZeroArgCallback;
import tracking.SettingsSource;

public final class LoadSettingStateAction implements ZeroArgCallback {
    // Hot-patch hook; a non-null result from it replaces the default call.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SettingsSource source;
    public final MutableState state;

    public LoadSettingStateAction(SettingsSource settingsSource, MutableState mutableState) {
        this.source = settingsSource;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Arguments go in the order source then state, matching the constructor; the hook, when
        // set and returning non-null, replaces this call entirely.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? NotificationSettingsComposables.feedbackEntry(this.source, this.state) : invokeV.objValue;
    }
}
