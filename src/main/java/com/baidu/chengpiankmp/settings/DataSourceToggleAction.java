/*
 * One-argument callback that pairs a settings data source and a MutableState with the Boolean it
 * receives, forwarding all three to NotificationSettingsComposables.suggestSwitchEntry.
 */
package com.baidu.chengpiankmp.settings;

import androidx.compose.runtime.MutableState;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.OneArgCallback;
import settingsmodel.SettingsDataSource;

public final class DataSourceToggleAction implements OneArgCallback {
    // Hot-patch hook; a non-null result from it replaces the default call.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SettingsDataSource dataSource;
    public final MutableState state;

    public DataSourceToggleAction(SettingsDataSource settingsDataSource, MutableState mutableState) {
        this.dataSource = settingsDataSource;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // The argument is cast to Boolean and appended after the two stored fields; a null
        // argument is forwarded as null, while a non-Boolean one throws ClassCastException.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, obj)) == null) ? NotificationSettingsComposables.suggestSwitchEntry(this.dataSource, this.state, (Boolean) obj) : invokeL.objValue;
    }
}
