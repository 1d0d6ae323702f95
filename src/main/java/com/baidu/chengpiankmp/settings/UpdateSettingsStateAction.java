/*
 * Zero-argument callback that stores a preference store, a settings source, a settings data source
 * and two MutableState objects, and on invoke passes them to
 * NotificationSettingsComposables.manageAccountEntry in constructor order, returning its result.
 */
package com.baidu.chengpiankmp.settings;

import androidx.compose.runtime.MutableState;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.ZeroArgCallback;
import settingsmodel.PreferenceStore;
import settingsmodel.SettingsDataSource;
import tracking.SettingsSource;

public final class UpdateSettingsStateAction implements ZeroArgCallback {
    // Hot-patch hook; a non-null result from it replaces the default call.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SettingsDataSource dataSource;
    public final MutableState firstState;
    public final PreferenceStore prefs;
    public final MutableState secondState;
    public final SettingsSource source;

    /**
     * firstState is the fourth parameter and secondState the fifth; both are MutableState, so a
     * reversed call site still compiles.
     */
    public UpdateSettingsStateAction(PreferenceStore preferenceStore, SettingsSource settingsSource, SettingsDataSource settingsDataSource, MutableState mutableState, MutableState mutableState2) {
        this.prefs = preferenceStore;
        this.source = settingsSource;
        this.dataSource = settingsDataSource;
        this.firstState = mutableState;
        this.secondState = mutableState2;
    }

    @Override
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Field declaration order differs from the argument order here: prefs, source, dataSource,
        // firstState, secondState.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? NotificationSettingsComposables.manageAccountEntry(this.prefs, this.source, this.dataSource, this.firstState, this.secondState) : invokeV.objValue;
    }
}
