/*
 * Zero-argument callback holding a notification settings repository; invoke hands it to
 * NotificationSettingsScreenKt.loadNotificationStatus and returns that result.
 */
package com.baidu.chengpiankmp.settings;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.ZeroArgCallback;
import settingsmodel.NotificationSettingsRepository;

public final class NotificationStatusAction implements ZeroArgCallback {
    // Hot-patch hook; a non-null result from it replaces the default call.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Final reference set once by the constructor.
     */
    public final NotificationSettingsRepository settings;

    public NotificationStatusAction(NotificationSettingsRepository notificationSettingsRepository) {
        this.settings = notificationSettingsRepository;
    }

    @Override
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // When the hook returns a non-null result, that result's objValue is returned as is and
        // loadNotificationStatus is not called.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? NotificationSettingsScreenKt.loadNotificationStatus(this.settings) : invokeV.objValue;
    }
}
