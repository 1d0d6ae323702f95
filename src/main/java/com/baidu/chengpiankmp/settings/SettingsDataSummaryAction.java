/*
 * Binds a NotificationSettingsRepository to NotificationSettingsScreenKt.onDismissWrapper as a
 * no-argument ZeroArgCallback. A non-null result from the static Interceptable hook replaces the
 * call.
 */
package com.baidu.chengpiankmp.settings;

import composablefunctions.ZeroArgCallback;
import settingsmodel.NotificationSettingsRepository;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class SettingsDataSummaryAction implements ZeroArgCallback {

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Captured once at construction and reused on each invoke.
     */
    public final NotificationSettingsRepository settingsData;

    public SettingsDataSummaryAction(NotificationSettingsRepository settingsData) {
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
        // This is the plain dismiss wrapper, as opposed to the comment and like variants used by
        // the sibling callbacks.
        return NotificationSettingsScreenKt.onDismissWrapper(settingsData);
    }


}
