/*
 * Stateless no-argument callback that returns CommonSimpleDialog.emptyAction(), unless a non-null
 * static $ic interceptor produces a non-null result first.
 */
package com.baidu.chengpiankmp.settings.widget;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class SettingsWidgetDefaultSupplier implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke() {
        // A Titan hotfix hook may supply the result instead
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            // A null result from the interceptor still falls through to emptyAction, so only a
            // non-null result overrides it.
            if (result != null) {
                return result.objValue;
            }
        }
        return CommonSimpleDialog.emptyAction();
    }
}
