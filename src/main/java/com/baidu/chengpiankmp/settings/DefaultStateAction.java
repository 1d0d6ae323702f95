/*
 * Wraps SettingsRoute.defaultSerializer as a no-argument ZeroArgCallback, first giving the static
 * Interceptable hook the option to return its own non-null result.
 */
package com.baidu.chengpiankmp.settings;

import composablefunctions.ZeroArgCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class DefaultStateAction implements ZeroArgCallback {

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public Object invoke() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        // No fields are captured, so the result depends only on SettingsRoute.defaultSerializer
        // itself.
        return SettingsRoute.defaultSerializer();
    }


}
