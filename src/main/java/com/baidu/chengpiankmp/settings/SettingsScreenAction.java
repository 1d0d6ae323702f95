/*
 * Zero-argument callback that holds a preference store, a setting option and a settings source,
 * and passes all three to NotificationSettingsComposables.notificationEntry when invoked,
 * returning its result.
 */
package com.baidu.chengpiankmp.settings;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.ZeroArgCallback;
import settingsmodel.PreferenceStore;
import settingsmodel.SettingOption;
import tracking.SettingsSource;

public final class SettingsScreenAction implements ZeroArgCallback {
    // Hot-patch hook; a non-null result from it replaces the default call.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Final, so every invocation uses the store given at construction.
     */
    public final PreferenceStore prefs;
    public final SettingOption option;
    public final SettingsSource source;

    public SettingsScreenAction(PreferenceStore preferenceStore, SettingOption settingOption, SettingsSource settingsSource) {
        this.prefs = preferenceStore;
        this.option = settingOption;
        this.source = settingsSource;
    }

    @Override
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Arguments are passed as prefs, option, source, the same order the constructor takes
        // them; a non-null hook result bypasses notificationEntry.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? NotificationSettingsComposables.notificationEntry(this.prefs, this.option, this.source) : invokeV.objValue;
    }
}
