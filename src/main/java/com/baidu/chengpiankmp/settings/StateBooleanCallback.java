/*
 * Routes a boolean value into a captured MutableState through the route's onPermissionChanged
 * handler, shaped as a OneArgCallback. A non-null result from the static Interceptable hook is
 * returned instead.
 */
package com.baidu.chengpiankmp.settings;

import androidx.compose.runtime.MutableState;

import composablefunctions.OneArgCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class StateBooleanCallback implements OneArgCallback {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Raw MutableState, fixed at construction and shared with the creator.
     */
    public final MutableState state;

    public StateBooleanCallback(MutableState state) {
        this.state = state;
    }

    @Override
    public Object invoke(Object value) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, value);
            if (result != null) {
                return result.objValue;
            }
        }
        // A non-Boolean argument throws ClassCastException, while null passes the cast and reaches
        // the handler as null.
        return NotificationSettingsScreenKt$NotificationSettingsRoute$1$1.onPermissionChanged(state, (Boolean) value);
    }
}
