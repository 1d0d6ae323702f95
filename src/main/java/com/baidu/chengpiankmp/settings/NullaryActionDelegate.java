/*
 * Wraps a no-argument action so that SettingScreenKt.invokeBackClickEntry receives it when this
 * ZeroArgCallback is invoked. A non-null result from the static Interceptable hook skips that
 * call.
 */
package com.baidu.chengpiankmp.settings;

import composablefunctions.ZeroArgCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class NullaryActionDelegate implements ZeroArgCallback {

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * The inner action is not run here directly; it is handed to the entry method.
     */
    public final ZeroArgCallback action;

    public NullaryActionDelegate(ZeroArgCallback action) {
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
        // Differs from NullaryActionWrapper only in this target, invokeBackClickEntry.
        return SettingScreenKt.invokeBackClickEntry(action);
    }


}
