/*
 * Exposes the back-icon composable as a TwoArgCallback slot that takes a composer and changed
 * value. The static Interceptable hook gets the first chance to answer with a non-null result.
 * Otherwise the call is forwarded to BackIconComposables.invokeBackIcon.
 */
package com.baidu.chengpiankmp.settings;

import androidx.compose.runtime.Composer;

import composablefunctions.TwoArgCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ComposeSlotContent implements TwoArgCallback {

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public Object invoke(Object composer, Object changed) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, composer, changed);
            if (result != null) {
                return result.objValue;
            }
        }
        // changed must be an Integer, and composer a Composer, or the cast throws.
        return BackIconComposables.invokeBackIcon((Composer) composer, (Integer) changed);
    }


}
