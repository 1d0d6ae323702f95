/*
 * Zero-argument callback that captures a NavController and a navigation config and, on invoke,
 * calls NotificationSettingsComposables.onBackPressedEntry with them and returns its result.
 */
package com.baidu.chengpiankmp.settings;

import androidx.navigation.NavController;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.ZeroArgCallback;
import settingsmodel.NavigationConfig;

public final class NavigateBackAction implements ZeroArgCallback {
    // Hot-patch hook; a non-null result from it replaces the default call.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final NavigationConfig config;
    /**
     * The reference is fixed at construction; invoke uses this controller even if the caller later
     * holds a different one.
     */
    public final NavController navController;

    public NavigateBackAction(NavController navController, NavigationConfig navigationConfig) {
        this.navController = navController;
        this.config = navigationConfig;
    }

    @Override
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? NotificationSettingsComposables.onBackPressedEntry(this.navController, this.config) : invokeV.objValue;
    }
}
