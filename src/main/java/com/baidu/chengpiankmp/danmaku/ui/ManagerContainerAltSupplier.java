/*
 * Captures a DanmakuManager. On each no-argument call it returns
 * DanmakuContainerKt.startDanmakuAction(manager), unless the static interceptor supplies a
 * non-null result.
 */
package com.baidu.chengpiankmp.danmaku.ui;

import com.baidu.chengpiankmp.danmaku.manager.DanmakuManager;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import composablefunctions.NullaryFunction;

public final class ManagerContainerAltSupplier implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Final and set once, so the supplier always acts on the manager it was built with.
     */
    public final DanmakuManager manager;

    public ManagerContainerAltSupplier(DanmakuManager manager) {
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
        // Each invoke calls the delegate again; nothing guards against repeated calls here.
        return DanmakuContainerKt.startDanmakuAction(this.manager);
    }
}
