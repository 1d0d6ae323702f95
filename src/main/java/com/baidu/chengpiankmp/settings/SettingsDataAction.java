/*
 * Binds a NotificationSettingsRepository to the comment-dismiss handler as a no-argument
 * ZeroArgCallback. invoke returns a non-null result from the static Interceptable hook, and
 * otherwise calls NotificationSettingsScreenKt.onCommentDismissWrapper with the repository.
 */
package com.baidu.chengpiankmp.settings;

import composablefunctions.ZeroArgCallback;
import settingsmodel.NotificationSettingsRepository;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class SettingsDataAction implements ZeroArgCallback {

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * The same repository instance is shared by every invocation of this callback.
     */
    public final NotificationSettingsRepository settingsData;

    public SettingsDataAction(NotificationSettingsRepository settingsData) {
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
        // SettingsDataSummaryAction and SettingsDataTitleAction share this shape but call the
        // generic and like dismiss wrappers instead.
        return NotificationSettingsScreenKt.onCommentDismissWrapper(settingsData);
    }


}
