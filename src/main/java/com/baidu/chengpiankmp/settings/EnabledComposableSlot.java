/*
 * Turns the switch-icon composable into a TwoArgCallback slot bound to one enabled flag. On invoke
 * it defers to a non-null result from the static Interceptable hook, and otherwise calls
 * SettingScreenKt.SugSwitchIconEntry.
 */
package com.baidu.chengpiankmp.settings;

import androidx.compose.runtime.Composer;

import composablefunctions.TwoArgCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class EnabledComposableSlot implements TwoArgCallback {

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Fixed at construction, so a slot always renders the flag it was built with.
     */
    public final boolean enabled;

    public EnabledComposableSlot(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, composer, changed);
            if (result != null) {
                return result.objValue;
            }
        }
        // The captured flag is passed ahead of the call-time composer and changed value.
        return SettingScreenKt.SugSwitchIconEntry(enabled, (Composer) composer, (Integer) changed);
    }


}
