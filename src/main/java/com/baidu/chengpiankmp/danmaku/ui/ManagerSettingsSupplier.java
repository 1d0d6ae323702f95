/*
 * Holds a DanmakuManager and a DanmakuItem. Each no-argument call returns
 * DanmakuContainerKt.removeDanmakuAction(manager, settings), unless the static interceptor answers
 * with a non-null result.
 */
package com.baidu.chengpiankmp.danmaku.ui;

import com.baidu.chengpiankmp.danmaku.manager.DanmakuManager;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import composablefunctions.NullaryFunction;
import danmaku3.DanmakuItem;

public final class ManagerSettingsSupplier implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final DanmakuManager manager;
    /**
     * The same item reference is passed on every invoke, so calling again targets the same item.
     */
    public final DanmakuItem settings;

    public ManagerSettingsSupplier(DanmakuManager manager, DanmakuItem settings) {
        this.manager = manager;
        this.settings = settings;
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
        // Nothing records that the call has already happened, so repeated invokes reach the
        // delegate each time.
        return DanmakuContainerKt.removeDanmakuAction(this.manager, this.settings);
    }
}
