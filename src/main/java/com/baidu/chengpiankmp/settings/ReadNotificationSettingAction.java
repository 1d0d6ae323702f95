/*
 * Zero-argument callback that stores a notification settings repository and, on invoke, returns
 * the result of NotificationSettingsScreenKt.readNotificationSetting for it.
 */
package com.baidu.chengpiankmp.settings;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.ZeroArgCallback;
import settingsmodel.NotificationSettingsRepository;

public final class ReadNotificationSettingAction implements ZeroArgCallback {
    // Hot-patch hook; a non-null result from it replaces the default call.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The repository reference is final and passed on each invocation, so repeated calls all go
     * through the same repository object.
     */
    public final NotificationSettingsRepository settings;

    public ReadNotificationSettingAction(NotificationSettingsRepository notificationSettingsRepository) {
        this.settings = notificationSettingsRepository;
    }

    @Override
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // The hook receives this instance, giving it access to the public settings field.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? NotificationSettingsScreenKt.readNotificationSetting(this.settings) : invokeV.objValue;
    }
}
