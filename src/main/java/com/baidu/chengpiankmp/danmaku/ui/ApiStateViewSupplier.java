/*
 * Supplies a value with no arguments by calling DanmakuViewKt.initApiState on the DanmakuApi and
 * MutableState captured at construction. A non-null result from the static interceptor is returned
 * in its place.
 */
package com.baidu.chengpiankmp.danmaku.ui;

import androidx.compose.runtime.MutableState;

import com.baidu.chengpiankmp.danmaku.network.DanmakuApi;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import composablefunctions.NullaryFunction;

public final class ApiStateViewSupplier implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final DanmakuApi api;
    public final MutableState state;

    public ApiStateViewSupplier(DanmakuApi api, MutableState state) {
        this.api = api;
        this.state = state;
    }

    @Override // composablefunctions.NullaryFunction
    public final Object invoke() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // invokeV is the interceptor entry used here because this call has no arguments
            // besides the instance itself.
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return invokeV.objValue;
            }
        }
        // Nothing is cached, so each invoke calls initApiState again with the same two objects.
        return DanmakuViewKt.initApiState(this.api, this.state);
    }
}
