/*
 * Handles a new-follow notification toggle as a OneArgCallback holding an API client, a coroutine
 * scope and two MutableStates. A non-null result from the static Interceptable hook takes
 * priority. Otherwise NotificationSettingsScreenKt.updateNewFollowWrapper is called with the
 * captured objects and the Boolean value.
 */
package com.baidu.chengpiankmp.settings;

import androidx.compose.runtime.MutableState;

import composablefunctions.OneArgCallback;
import com.baidu.chengpiankmp.settings.network.NotificationSettingsApi;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlinx.coroutines.CoroutineScope;

public final class ToggleApiCallbackBeta implements OneArgCallback {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final NotificationSettingsApi api;
    public final MutableState enabledState;
    public final CoroutineScope scope;
    public final MutableState toggleState;

    /**
     * The order is enabledState, scope, toggleState, api. Both states are raw MutableState, so
     * passing them in swapped order still compiles.
     */
    public ToggleApiCallbackBeta(MutableState enabledState, CoroutineScope scope, MutableState toggleState, NotificationSettingsApi api) {
        this.enabledState = enabledState;
        this.scope = scope;
        this.toggleState = toggleState;
        this.api = api;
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
        // Same forwarding order as the other toggle callbacks. A null value passes the cast, and a
        // non-Boolean value throws ClassCastException.
        return NotificationSettingsScreenKt.updateNewFollowWrapper(enabledState, scope, toggleState, api, (Boolean) value);
    }
}
