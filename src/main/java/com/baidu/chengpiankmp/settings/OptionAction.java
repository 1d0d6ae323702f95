/*
 * Zero-argument callback bound to a single setting option; invoking it calls
 * NotificationSettingsComposables.openAccountPageAction with that option and returns the result.
 */
package com.baidu.chengpiankmp.settings;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.ZeroArgCallback;
import settingsmodel.SettingOption;

public final class OptionAction implements ZeroArgCallback {
    // Hot-patch hook; a non-null result from it replaces the default call.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SettingOption option;

    public OptionAction(SettingOption settingOption) {
        this.option = settingOption;
    }

    @Override
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // The default call runs when $ic is null or its invokeV returns null; any other result is
        // returned through objValue.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? NotificationSettingsComposables.openAccountPageAction(this.option) : invokeV.objValue;
    }
}
