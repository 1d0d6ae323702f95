/*
 * Binds an int title resource to SettingScreenKt.settingDividerEntry and exposes it as a
 * TwoArgCallback slot. A non-null result from the static Interceptable hook replaces the call.
 */
package com.baidu.chengpiankmp.settings;

import androidx.compose.runtime.Composer;

import composablefunctions.TwoArgCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class TitleComposableSlot implements TwoArgCallback {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Fixed for the slot's lifetime; no check on its value is made here.
     */
    public final int titleRes;

    public TitleComposableSlot(int titleRes) {
        this.titleRes = titleRes;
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
        // The captured int precedes the call-time composer and changed value.
        return SettingScreenKt.settingDividerEntry(titleRes, (Composer) composer, (Integer) changed);
    }


}
