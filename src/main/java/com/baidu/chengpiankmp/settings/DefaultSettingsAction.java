/*
 * Supplies, as a ZeroArgCallback, the result of serializer() on the RouteNotificationSettings
 * singleton, unless the static Interceptable hook returns a non-null result first.
 */
package com.baidu.chengpiankmp.settings;

import composablefunctions.ZeroArgCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class DefaultSettingsAction implements ZeroArgCallback {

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
        // The class holds no captured state, so every instance takes the same path to the
        // singleton.
        return RouteNotificationSettings.INSTANCE.serializer();
    }


}
