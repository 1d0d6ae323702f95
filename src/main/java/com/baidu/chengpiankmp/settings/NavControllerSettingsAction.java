/*
 * Turns a back-navigation step into a no-argument ZeroArgCallback by capturing a NavController and
 * a navigation config. On invoke, a non-null result from the static Interceptable hook wins.
 * Otherwise NotificationSettingsScreenKt.onBackNavigateWrapper runs with the captured pair.
 */
package com.baidu.chengpiankmp.settings;

import androidx.navigation.NavController;

import composablefunctions.ZeroArgCallback;
import settingsmodel.NavigationConfig;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class NavControllerSettingsAction implements ZeroArgCallback {

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Captured once; the callback keeps using this controller for as long as it lives.
     */
    public final NavController navController;
    public final NavigationConfig settingsArgs;

    public NavControllerSettingsAction(NavController navController, NavigationConfig settingsArgs) {
        this.navController = navController;
        this.settingsArgs = settingsArgs;
    }

    @Override
    public Object invoke() {
        // Titan hotfix hook: a patched implementation may replace this call
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        // Returns the wrapper's result directly.
        return NotificationSettingsScreenKt.onBackNavigateWrapper(navController, settingsArgs);
    }


}
