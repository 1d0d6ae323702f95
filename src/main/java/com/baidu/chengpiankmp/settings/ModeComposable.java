/*
 * Holds an int mode and, when invoked with a Composer and an Integer, forwards all three to
 * SettingScreenKt.topBarContentEntry and returns its result.
 */
package com.baidu.chengpiankmp.settings;

import androidx.compose.runtime.Composer;

import composablefunctions.TwoArgCallback;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ModeComposable implements TwoArgCallback {

    /**
     * Static, so setting it affects every ModeComposable at once; null leaves invoke on the
     * forwarding path.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final int mode;

    public ModeComposable(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // An installed interceptor may take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, p1, p2);
            if (result != null) {
                return result.objValue;
            }
        }
        // The arguments are cast, not checked: other types throw ClassCastException.
        return SettingScreenKt.topBarContentEntry(mode, (Composer) p1, (Integer) p2);
    }
}
