/*
 * Wraps one NullaryFunction. Each no-argument call passes it to DanmakuItemKt.invokeAction and
 * returns that result, unless the interceptor supplies a non-null one.
 */
package com.baidu.chengpiankmp.danmaku.ui;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import composablefunctions.NullaryFunction;

public final class WrappedSupplier implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Only stored and handed on; whether and when it runs is up to the delegate.
     */
    public final NullaryFunction source;

    public WrappedSupplier(NullaryFunction source) {
        this.source = source;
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
        // Invoked again on every call, with no caching of earlier results.
        return DanmakuItemKt.invokeAction(this.source);
    }
}
