/*
 * Zero-argument callback wrapping a settings data source; invoke passes it to
 * NotificationSettingsComposables.copyEmailAddressAction and returns whatever that call returns.
 */
package com.baidu.chengpiankmp.settings;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.ZeroArgCallback;
import settingsmodel.SettingsDataSource;

public final class DataSourceAction implements ZeroArgCallback {
    // Hot-patch hook; a non-null result from it replaces the default call.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SettingsDataSource dataSource;

    public DataSourceAction(SettingsDataSource settingsDataSource) {
        this.dataSource = settingsDataSource;
    }

    @Override
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Without a hook, or when the hook returns null, the default path runs; otherwise the
        // hook's objValue is returned and the data source is not used.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? NotificationSettingsComposables.copyEmailAddressAction(this.dataSource) : invokeV.objValue;
    }
}
