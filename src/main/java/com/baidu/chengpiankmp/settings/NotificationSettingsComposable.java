/*
 * Two-argument callback that carries what the notification settings content is given: a
 * NavController, a config, the settings repository, a coroutine scope, four MutableState objects
 * and the settings API. Invoking it with a Composer and an Integer calls
 * NotificationSettingsScreenKt.notificationSettingsContent with the stored values first and those
 * two arguments last, returning its result unless the static hook answers first.
 */
package com.baidu.chengpiankmp.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;

import com.baidu.chengpiankmp.settings.network.NotificationSettingsApi;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.TwoArgCallback;
import kotlinx.coroutines.CoroutineScope;
import settingsmodel.NavigationConfig;
import settingsmodel.NotificationSettingsRepository;

public final class NotificationSettingsComposable implements TwoArgCallback {
    // Hot-patch hook; a non-null result from it replaces the default call.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final NavigationConfig config;
    public final NavController navController;
    public final NotificationSettingsApi api;
    public final CoroutineScope scope;
    public final NotificationSettingsRepository settings;
    /**
     * The four states are passed in positions five to eight in field order state1 to state4,
     * matching the constructor's mutableState to mutableState4.
     */
    public final MutableState state1;
    public final MutableState state2;
    public final MutableState state3;
    public final MutableState state4;

    public NotificationSettingsComposable(NavController navController, NavigationConfig navigationConfig, NotificationSettingsRepository notificationSettingsRepository, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, NotificationSettingsApi notificationSettingsApi) {
        this.navController = navController;
        this.config = navigationConfig;
        this.settings = notificationSettingsRepository;
        this.scope = coroutineScope;
        this.state1 = mutableState;
        this.state2 = mutableState2;
        this.state3 = mutableState3;
        this.state4 = mutableState4;
        this.api = notificationSettingsApi;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        // obj is cast to Composer and obj2 to Integer; a non-null value of another type throws
        // ClassCastException before the content function runs.
        return (interceptable == null || (invokeLL = interceptable.invokeLL(1048576, this, obj, obj2)) == null) ? NotificationSettingsScreenKt.notificationSettingsContent(this.navController, this.config, this.settings, this.scope, this.state1, this.state2, this.state3, this.state4, this.api, (Composer) obj, (Integer) obj2) : invokeLL.objValue;
    }
}
