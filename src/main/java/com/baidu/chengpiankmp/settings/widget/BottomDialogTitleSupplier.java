/*
 * Adapts a stored no-argument function into another no-argument function that runs it through
 * BottomDialogKt.invokeAction. A non-null result from the static $ic interceptor takes precedence.
 */
package com.baidu.chengpiankmp.settings.widget;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class BottomDialogTitleSupplier implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Never invoked directly here; it is passed unchanged to invokeAction each time invoke runs.
     */
    public final NullaryFunction titleSupplier;

    public BottomDialogTitleSupplier(NullaryFunction titleSupplier) {
        this.titleSupplier = titleSupplier;
    }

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
        return BottomDialogKt.invokeAction(this.titleSupplier);
    }
}
