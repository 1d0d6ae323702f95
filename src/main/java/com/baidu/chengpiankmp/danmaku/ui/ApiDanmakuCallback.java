/*
 * Binds one DanmakuApi to a one-argument callback. Each call passes the stored api and the
 * incoming item to DanmakuViewKt.handleDanmakuClick and returns its result, unless the static
 * interceptor answers first.
 */
package com.baidu.chengpiankmp.danmaku.ui;

import com.baidu.chengpiankmp.danmaku.network.DanmakuApi;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import composablefunctions.UnaryFunction;
import danmaku2.DanmakuData;

public final class ApiDanmakuCallback implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final DanmakuApi api;

    public ApiDanmakuCallback(DanmakuApi api) {
        this.api = api;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object input) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048576, this, input);
            // Only a non-null InterceptResult replaces the delegate call, and its objValue is
            // returned. A null result, or an unset $ic, falls through to the line below.
            if (invokeL != null) {
                return invokeL.objValue;
            }
        }
        // Any argument that is not a DanmakuData throws ClassCastException here, before the
        // delegate runs.
        return DanmakuViewKt.handleDanmakuClick(this.api, (DanmakuData) input);
    }
}
