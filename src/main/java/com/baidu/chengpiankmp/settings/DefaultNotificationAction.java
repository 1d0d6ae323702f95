/*
 * Stateless zero-argument callback whose invoke returns the result of
 * NotificationSettingsScreenKt.defaultNotificationAction unless the static hook supplies one.
 */
package com.baidu.chengpiankmp.settings;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.ZeroArgCallback;

public final class DefaultNotificationAction implements ZeroArgCallback {
    // Hot-patch hook; a non-null result from it replaces the default call.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Takes no arguments and holds no state, so every instance behaves the same and instances are
     * interchangeable.
     */
    public DefaultNotificationAction() {
    }

    @Override
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? NotificationSettingsScreenKt.defaultNotificationAction() : invokeV.objValue;
    }
}
