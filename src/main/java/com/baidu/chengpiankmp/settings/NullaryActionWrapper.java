/*
 * Wraps a no-argument action and, on invoke, passes it to SettingScreenKt.invokeCallbackEntry. A
 * non-null result from the static Interceptable hook overrides that call.
 */
package com.baidu.chengpiankmp.settings;

import composablefunctions.ZeroArgCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class NullaryActionWrapper implements ZeroArgCallback {

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Stored unchanged and forwarded on every invoke.
     */
    public final ZeroArgCallback action;

    public NullaryActionWrapper(ZeroArgCallback action) {
        this.action = action;
    }

    @Override
    public Object invoke() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        // Differs from NullaryActionDelegate only in this target, invokeCallbackEntry.
        return SettingScreenKt.invokeCallbackEntry(action);
    }


}
