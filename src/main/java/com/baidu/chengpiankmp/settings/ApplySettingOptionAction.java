/*
 * Zero-argument callback that stores a setting option and a settings source and, on invoke,
 * forwards them in that order to NotificationSettingsComposables.operationPageEntry, returning its
 * result.
 */
package com.baidu.chengpiankmp.settings;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.ZeroArgCallback;
import settingsmodel.SettingOption;
import tracking.SettingsSource;

public final class ApplySettingOptionAction implements ZeroArgCallback {
    // Hot-patch hook; a non-null result from it replaces the default call.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SettingOption option;
    public final SettingsSource source;

    public ApplySettingOptionAction(SettingOption settingOption, SettingsSource settingsSource) {
        this.option = settingOption;
        this.source = settingsSource;
    }

    @Override
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // A non-null InterceptResult short-circuits even when its objValue is null, so null is
        // returned then and operationPageEntry is not called.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? NotificationSettingsComposables.operationPageEntry(this.option, this.source) : invokeV.objValue;
    }
}
