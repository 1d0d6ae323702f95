/*
 * One-argument callback that passes its MutableState and the incoming Boolean to
 * setPermissionWrapper and returns the result, so a caller that supplies only a Boolean reaches
 * the same state holder every time.
 */
package com.baidu.chengpiankmp.settings;

import androidx.compose.runtime.MutableState;

import composablefunctions.OneArgCallback;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class VisibilityToggleAdapter implements OneArgCallback {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The same holder is passed on every call; this class never reads or replaces it.
     */
    public final MutableState visibleState;

    public VisibilityToggleAdapter(MutableState visibleState) {
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object p1) {
        // An installed interceptor may take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, p1);
            if (result != null) {
                return result.objValue;
            }
        }
        // A non-Boolean p1 throws ClassCastException here, while null passes the cast unchanged.
        return NotificationSettingsScreenKt.setPermissionWrapper(visibleState, (Boolean) p1);
    }
}
