/*
 * A stateless supplier: invoke returns DanmakuContainerKt.noOp(), or the static interceptor's
 * result when that result is non-null.
 */
package com.baidu.chengpiankmp.danmaku.ui;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import composablefunctions.NullaryFunction;

/**
 * Holds no captured values besides $ic and $fh, so the only thing that can change what invoke
 * returns is the interceptor.
 */
public final class ContainerSupplier implements NullaryFunction {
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
        return DanmakuContainerKt.noOp();
    }
}
