/*
 * Wraps the header back-icon composable as a stateless TwoArgCallback slot. invoke yields to a
 * non-null result from the static Interceptable hook, and otherwise forwards the composer and
 * changed value.
 */
package com.baidu.chengpiankmp.settings;

import androidx.compose.runtime.Composer;

import composablefunctions.TwoArgCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class HeaderComposableSlot implements TwoArgCallback {

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Takes no arguments because the slot captures no state.
     */
    public HeaderComposableSlot() {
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
        // Unlike ComposeSlotContent, this slot goes to HeaderBackIconComposables.invokeBackIcon
        // rather than BackIconComposables.
        return HeaderBackIconComposables.invokeBackIcon((Composer) composer, (Integer) changed);
    }


}
