/*
 * Binds a NotificationSettingsRepository and a MutableState to the permission-request wrapper and
 * exposes the pair as a ZeroArgCallback. A non-null result from the static Interceptable hook is
 * returned first. Otherwise NotificationSettingsScreenKt.requestPermissionWrapper receives both
 * captured values.
 */
package com.baidu.chengpiankmp.settings;

import androidx.compose.runtime.MutableState;

import composablefunctions.ZeroArgCallback;
import settingsmodel.NotificationSettingsRepository;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class SettingsDataStateAction implements ZeroArgCallback {

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final NotificationSettingsRepository settingsData;
    /**
     * A raw MutableState shared with whoever built this callback. Writes made through it by the
     * wrapper are visible to them.
     */
    public final MutableState state;

    public SettingsDataStateAction(NotificationSettingsRepository settingsData, MutableState state) {
        this.settingsData = settingsData;
        this.state = state;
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
        // Argument order is repository first, then state, as stored.
        return NotificationSettingsScreenKt.requestPermissionWrapper(settingsData, state);
    }


}
