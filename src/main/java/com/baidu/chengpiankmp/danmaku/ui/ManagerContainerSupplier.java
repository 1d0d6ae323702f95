/*
 * Captures a DanmakuManager and returns DanmakuContainerKt.stopDanmakuAction(manager) each time it
 * is invoked with no arguments, unless the interceptor's non-null result takes its place.
 */
package com.baidu.chengpiankmp.danmaku.ui;

import com.baidu.chengpiankmp.danmaku.manager.DanmakuManager;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import composablefunctions.NullaryFunction;

public final class ManagerContainerSupplier implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The only captured value; the delegate receives this exact reference.
     */
    public final DanmakuManager manager;

    public ManagerContainerSupplier(DanmakuManager manager) {
        this.manager = manager;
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
        // Nothing here tracks earlier calls, so invoking twice reaches stopDanmakuAction twice.
        return DanmakuContainerKt.stopDanmakuAction(this.manager);
    }
}
