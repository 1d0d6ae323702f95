/*
 * Captures a NavController, a NavigationConfig, a NotificationSettingsRepository, a SettingsSource
 * and two ints, then on each two-argument call forwards all six plus the Composer and Integer to
 * NotificationSettingsRouteWrapper. The captured values are final, so each instance always
 * forwards the same six and only the two call arguments vary. A non-null result from the static
 * Interceptable replaces that forwarding.
 */
package com.baidu.chengpiankmp.settings;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;

import composablefunctions.TwoArgCallback;
import settingsdata.NavigationConfig;
import settingsdata.NotificationSettingsRepository;
import tracking.SettingsSource;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class NavigationComposable implements TwoArgCallback {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final NavController navController;
    public final NavigationConfig controller;
    public final NotificationSettingsRepository model;
    public final SettingsSource config;
    public final int titleRes;
    public final int flags;

    public NavigationComposable(NavController navController, NavigationConfig controller, NotificationSettingsRepository model, SettingsSource config, int titleRes, int flags) {
        this.navController = navController;
        this.controller = controller;
        this.model = model;
        this.config = config;
        this.titleRes = titleRes;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // An installed interceptor may take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, p1, p2);
            if (result != null) {
                return result.objValue;
            }
        }
        // Argument order here must stay in step with the wrapper's signature; the compiler catches
        // mismatched types but not two swapped ints.
        return NotificationSettingsScreenKt.NotificationSettingsRouteWrapper(navController, controller, model, config, titleRes, flags, (Composer) p1, (Integer) p2);
    }
}
