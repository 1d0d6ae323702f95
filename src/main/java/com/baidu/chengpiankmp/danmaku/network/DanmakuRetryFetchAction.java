/*
 * Supplies a stateless no-argument function that returns whatever CommentListData.create() gives,
 * calling it again on each invoke unless the interceptor in $ic answers first.
 */
package com.baidu.chengpiankmp.danmaku.network;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class DanmakuRetryFetchAction implements NullaryFunction {
    public static Interceptable $ic;

    public transient FieldHolder $fh;

    public DanmakuRetryFetchAction() {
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
        // Nothing is cached between calls, so every instance and every invoke behave the same.
        return CommentListData.create();
    }
}
