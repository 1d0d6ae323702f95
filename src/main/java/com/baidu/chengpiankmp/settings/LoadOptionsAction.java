/*
 * Zero-argument callback that stores an action spec, a settings data source and a settings source,
 * and on invoke passes them, in that order, to NotificationSettingsComposables.clearCacheEntry.
 */
package com.baidu.chengpiankmp.settings;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.ZeroArgCallback;
import settingsmodel.ActionSpec;
import settingsmodel.SettingsDataSource;
import tracking.SettingsSource;

public final class LoadOptionsAction implements ZeroArgCallback {
    // Hot-patch hook; a non-null result from it replaces the default call.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SettingsDataSource dataSource;
    /**
     * Holds the ActionSpec given as the first constructor argument; it is passed first to
     * clearCacheEntry.
     */
    public final ActionSpec items;
    public final SettingsSource source;

    public LoadOptionsAction(ActionSpec actionSpec, SettingsDataSource settingsDataSource, SettingsSource settingsSource) {
        this.items = actionSpec;
        this.dataSource = settingsDataSource;
        this.source = settingsSource;
    }

    @Override
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // All three fields are final, so the call always receives the values fixed at
        // construction.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? NotificationSettingsComposables.clearCacheEntry(this.items, this.dataSource, this.source) : invokeV.objValue;
    }
}
