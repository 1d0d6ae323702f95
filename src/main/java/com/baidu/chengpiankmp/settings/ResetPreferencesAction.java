/*
 * Zero-argument callback that holds a preference store and a MutableState and passes both to
 * NotificationSettingsComposables.refreshLoginStateEntry when invoked, returning its result.
 */
package com.baidu.chengpiankmp.settings;

import androidx.compose.runtime.MutableState;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.ZeroArgCallback;
import settingsmodel.PreferenceStore;

public final class ResetPreferencesAction implements ZeroArgCallback {
    // Hot-patch hook; a non-null result from it replaces the default call.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Passed first to refreshLoginStateEntry; the state follows it.
     */
    public final PreferenceStore prefs;
    public final MutableState state;

    public ResetPreferencesAction(PreferenceStore preferenceStore, MutableState mutableState) {
        this.prefs = preferenceStore;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // The static hook is checked on every call, not at construction, so setting or clearing
        // $ic affects instances that already exist.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? NotificationSettingsComposables.refreshLoginStateEntry(this.prefs, this.state) : invokeV.objValue;
    }
}
