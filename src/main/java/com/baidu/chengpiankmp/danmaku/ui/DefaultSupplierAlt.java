/*
 * A stateless supplier that returns DanmakuItemKt.getExtras() on each call, unless the static
 * interceptor supplies a non-null result first.
 */
package com.baidu.chengpiankmp.danmaku.ui;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import composablefunctions.NullaryFunction;

public final class DefaultSupplierAlt implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override // composablefunctions.NullaryFunction
    public final Object invoke() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return invokeV.objValue;
            }
        }
        // No value is stored between calls, so repeated invokes each go to getExtras again.
        return DanmakuItemKt.getExtras();
    }
}
