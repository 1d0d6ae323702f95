/*
 * Zero-argument callback that passes its stored setting option and settings source to
 * NotificationSettingsComposables.settingsReportEntry when invoked and returns that call's result,
 * unless the static hook yields a result first.
 */
package com.baidu.chengpiankmp.settings;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.ZeroArgCallback;
import settingsmodel.SettingOption;
import tracking.SettingsSource;

public final class ApplyOptionAction implements ZeroArgCallback {
    // Hot-patch hook; a non-null result from it replaces the default call.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Set once by the constructor and passed unchanged on every invocation, so one instance always
     * reports the same option and source.
     */
    public final SettingOption option;
    public final SettingsSource source;

    public ApplyOptionAction(SettingOption settingOption, SettingsSource settingsSource) {
        this.option = settingOption;
        this.source = settingsSource;
    }

    @Override
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // The hook is read into a local once, so the null test and the call use the same reference
        // even if $ic is reassigned meanwhile.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? NotificationSettingsComposables.settingsReportEntry(this.option, this.source) : invokeV.objValue;
    }
}
