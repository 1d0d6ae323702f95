/*
 * Captures an enabled flag, a one-argument callback and a flags value at construction. On each
 * invoke it replays them into SettingScreenKt.sugSwitchSettingEntry together with the composer and
 * changed value supplied at call time. The static Interceptable hook is consulted first, and its
 * non-null result replaces the normal call.
 */
package com.baidu.chengpiankmp.settings;

import androidx.compose.runtime.Composer;

import composablefunctions.OneArgCallback;
import composablefunctions.TwoArgCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class EnabledCallbackSlot implements TwoArgCallback {

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * These captured values are final, so changing the enabled state or callback requires building
     * a new slot instance.
     */
    public final boolean enabled;
    public final OneArgCallback callback;
    public final int flags;

    public EnabledCallbackSlot(boolean enabled, OneArgCallback callback, int flags) {
        this.enabled = enabled;
        this.callback = callback;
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
        // Captured values go first and the call-time composer and changed value go last. A
        // non-Integer changed value throws ClassCastException.
        return SettingScreenKt.sugSwitchSettingEntry(
                enabled,
                callback,
                flags,
                (Composer) composer,
                (Integer) changed);
    }


}
