/*
 * Supplies a no-argument callback whose result comes from BottomDialogKt.defaultAction, unless an
 * interceptor stored in the static $ic field returns a non-null result first.
 */
package com.baidu.chengpiankmp.settings.widget;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class BottomDialogDefaultSupplier implements NullaryFunction {
    /**
     * Static, so one interceptor covers every instance; while it is null, invoke always takes the
     * direct path.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke() {
        // A Titan hotfix hook may supply the result instead
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        return BottomDialogKt.defaultAction();
    }
}
