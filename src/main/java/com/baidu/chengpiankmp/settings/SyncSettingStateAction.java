/*
 * Zero-argument callback that stores a settings source and a MutableState and, on invoke, passes
 * them in that order to NotificationSettingsComposables.aboutEntry, returning its result.
 */
package com.baidu.chengpiankmp.settings;

import androidx.compose.runtime.MutableState;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.ZeroArgCallback;
import tracking.SettingsSource;

public final class SyncSettingStateAction implements ZeroArgCallback {
    // Hot-patch hook; a non-null result from it replaces the default call.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SettingsSource source;
    /**
     * The same MutableState instance the creator passed in, not a copy, since the constructor only
     * stores the reference.
     */
    public final MutableState state;

    public SyncSettingStateAction(SettingsSource settingsSource, MutableState mutableState) {
        this.source = settingsSource;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? NotificationSettingsComposables.aboutEntry(this.source, this.state) : invokeV.objValue;
    }
}
