/*
 * Packages every input of the settings screen composable into one TwoArgCallback slot. The nine
 * values captured at construction are the nav controller, navigation config, preference store,
 * action spec, setting option, settings source, data source, title resource and flags. On invoke,
 * a non-null result from the static Interceptable hook is returned as is. Otherwise the nine
 * values are passed, with the call-time composer and changed value, to
 * SettingScreenKt.settingScreenEntry.
 */
package com.baidu.chengpiankmp.settings;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;

import composablefunctions.TwoArgCallback;
import settingsmodel.DataSource2;
import settingsmodel.NavigationConfig;
import settingsmodel.PreferenceStore;
import settingsmodel.SettingOption;
import tracking.SettingsSource;
import settingsmodel.ActionSpec;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class FullSettingsComposableSlot implements TwoArgCallback {

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final NavController navController;
    public final NavigationConfig settingsArgs;
    public final SettingsSource settingsTheme;
    public final ActionSpec settingsMode;
    public final SettingOption settingsKey;
    public final PreferenceStore settingsItem;
    public final DataSource2 settingsDefaults;
    public final int titleRes;
    public final int flags;

    /**
     * The parameter order here differs from the field declaration order. For example, the third
     * argument is stored in settingsItem even though settingsTheme is declared third among the
     * fields. Callers must follow this signature, not the field list.
     */
    public FullSettingsComposableSlot(NavController navController, NavigationConfig settingsArgs, PreferenceStore settingsItem, ActionSpec settingsMode, SettingOption settingsKey, SettingsSource settingsTheme, DataSource2 settingsDefaults, int titleRes, int flags) {
        this.navController = navController;
        this.settingsArgs = settingsArgs;
        this.settingsItem = settingsItem;
        this.settingsMode = settingsMode;
        this.settingsKey = settingsKey;
        this.settingsTheme = settingsTheme;
        this.settingsDefaults = settingsDefaults;
        this.titleRes = titleRes;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, composer, changed);
            if (result != null) {
                return result.objValue;
            }
        }
        // Arguments are forwarded in constructor order, with the composer and changed value
        // appended last.
        return SettingScreenKt.settingScreenEntry(navController, settingsArgs, settingsItem, settingsMode, settingsKey, settingsTheme, settingsDefaults, titleRes, flags, (Composer) composer, (Integer) changed);
    }


}
