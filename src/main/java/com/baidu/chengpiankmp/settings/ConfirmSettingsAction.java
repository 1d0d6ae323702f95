/*
 * Zero-argument callback that bundles a preference store, a navigation config and two MutableState
 * objects and passes them to NotificationSettingsComposables.logoutConfirmEntry when invoked,
 * returning its result.
 */
package com.baidu.chengpiankmp.settings;

import androidx.compose.runtime.MutableState;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.ZeroArgCallback;
import settingsmodel.NavigationConfig;
import settingsmodel.PreferenceStore;

public final class ConfirmSettingsAction implements ZeroArgCallback {
    // Hot-patch hook; a non-null result from it replaces the default call.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final NavigationConfig config;
    /**
     * Fourth constructor argument; passed last to logoutConfirmEntry.
     */
    public final MutableState flag;
    public final PreferenceStore prefs;
    public final MutableState state;

    /**
     * Parameter order is prefs, state, config, flag, which differs from the field declaration
     * order; fields are matched by assignment, and invoke passes them in this same constructor
     * order.
     */
    public ConfirmSettingsAction(PreferenceStore preferenceStore, MutableState mutableState, NavigationConfig navigationConfig, MutableState mutableState2) {
        this.prefs = preferenceStore;
        this.state = mutableState;
        this.config = navigationConfig;
        this.flag = mutableState2;
    }

    @Override
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? NotificationSettingsComposables.logoutConfirmEntry(this.prefs, this.state, this.config, this.flag) : invokeV.objValue;
    }
}
