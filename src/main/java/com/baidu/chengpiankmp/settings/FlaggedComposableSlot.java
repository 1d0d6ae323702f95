/*
 * Binds a no-argument action and an int flags value to the top-bar composable and exposes the pair
 * as a TwoArgCallback slot. invoke returns a non-null result from the static Interceptable hook if
 * one is given. Otherwise it calls SettingScreenKt.topBarEntry with the stored action, flags,
 * composer and changed value.
 */
package com.baidu.chengpiankmp.settings;

import androidx.compose.runtime.Composer;

import composablefunctions.TwoArgCallback;
import composablefunctions.ZeroArgCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class FlaggedComposableSlot implements TwoArgCallback {

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * The action is stored as given and is not invoked here, only passed on.
     */
    public final ZeroArgCallback action;
    public final int flags;

    public FlaggedComposableSlot(ZeroArgCallback action, int flags) {
        this.action = action;
        this.flags = flags;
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
        // Casts fail with ClassCastException if the composer or changed argument has the wrong
        // type.
        return SettingScreenKt.topBarEntry(action, flags, (Composer) composer, (Integer) changed);
    }


}
