/*
 * Feeds a boolean value and a captured MutableState into SettingScreenKt.setAgreementVisibleEntry
 * as a OneArgCallback. The static Interceptable hook can first return a non-null result that
 * replaces the call.
 */
package com.baidu.chengpiankmp.settings;

import androidx.compose.runtime.MutableState;

import composablefunctions.OneArgCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class StateBooleanCallbackAlt implements OneArgCallback {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Fixed at construction, so every call targets the same state object.
     */
    public final MutableState state;

    public StateBooleanCallbackAlt(MutableState state) {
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
        // null passes the Boolean cast unchanged, and any other non-Boolean type throws
        // ClassCastException.
        return SettingScreenKt.setAgreementVisibleEntry(state, (Boolean) value);
    }
}
