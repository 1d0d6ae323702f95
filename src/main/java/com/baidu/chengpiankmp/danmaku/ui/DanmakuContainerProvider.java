/*
 * Wraps another no-argument function: invoke passes that source to
 * DanmakuContainerKt.provideFromSource and returns whatever that call gives.
 */
package com.baidu.chengpiankmp.danmaku.ui;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class DanmakuContainerProvider implements NullaryFunction {
    public static Interceptable $ic;
    /**
     * Stored as given and not invoked here; only provideFromSource receives it.
     */
    public final NullaryFunction source;

    public transient FieldHolder $fh;

    public DanmakuContainerProvider(NullaryFunction nullaryFunction) {
        this.source = nullaryFunction;
    }

    @Override // composablefunctions.NullaryFunction
    public final Object invoke() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return invokeV.objValue;
            }
        }
        return DanmakuContainerKt.provideFromSource(this.source);
    }
}
