/*
 * Binds a NotificationSettingsRepository to the like-dismiss handler as a ZeroArgCallback. invoke
 * yields to a non-null result from the static Interceptable hook, and otherwise calls
 * NotificationSettingsScreenKt.onLikeDismissWrapper.
 */
package com.baidu.chengpiankmp.settings;

import composablefunctions.ZeroArgCallback;
import settingsmodel.NotificationSettingsRepository;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class SettingsDataTitleAction implements ZeroArgCallback {

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * The same repository instance is used for every call.
     */
    public final NotificationSettingsRepository settingsData;

    public SettingsDataTitleAction(NotificationSettingsRepository settingsData) {
        this.settingsData = settingsData;
    }

    @Override
    public Object invoke() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        // Only the target wrapper distinguishes this from the other single-repository dismiss
        // callbacks.
        return NotificationSettingsScreenKt.onLikeDismissWrapper(settingsData);
    }


}
