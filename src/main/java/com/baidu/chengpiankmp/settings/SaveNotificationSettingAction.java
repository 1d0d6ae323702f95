/*
 * One-argument callback that keeps a loading MutableState, a coroutine scope, an enabled
 * MutableState and the notification settings API, and when invoked with a Boolean passes all of
 * them plus that value to NotificationSettingsScreenKt.saveNotificationSetting.
 */
package com.baidu.chengpiankmp.settings;

import androidx.compose.runtime.MutableState;

import com.baidu.chengpiankmp.settings.network.NotificationSettingsApi;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.OneArgCallback;
import kotlinx.coroutines.CoroutineScope;

public final class SaveNotificationSettingAction implements OneArgCallback {
    // Hot-patch hook; a non-null result from it replaces the default call.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final NotificationSettingsApi api;
    public final MutableState enabled;
    public final MutableState loading;
    public final CoroutineScope scope;

    /**
     * The two MutableState parameters are not adjacent: the first becomes loading and the third
     * becomes enabled, so swapping them at a call site compiles but crosses the states.
     */
    public SaveNotificationSettingAction(MutableState mutableState, CoroutineScope coroutineScope, MutableState mutableState2, NotificationSettingsApi notificationSettingsApi) {
        this.loading = mutableState;
        this.scope = coroutineScope;
        this.enabled = mutableState2;
        this.api = notificationSettingsApi;
    }

    @Override
    public final Object invoke(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // A null argument is forwarded as null after the cast.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, obj)) == null) ? NotificationSettingsScreenKt.saveNotificationSetting(this.loading, this.scope, this.enabled, this.api, (Boolean) obj) : invokeL.objValue;
    }
}
