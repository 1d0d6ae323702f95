/*
 * Binds a DanmakuManager and a DanmakuItem into a no-argument function; invoke hands both to
 * DanmakuContainerKt.handleDanmakuItem and returns its result.
 */
package com.baidu.chengpiankmp.danmaku.ui;

import com.baidu.chengpiankmp.danmaku.manager.DanmakuManager;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

import danmaku3.DanmakuItem;

public final class DanmakuContainerLoader implements NullaryFunction {
    public static Interceptable $ic;
    /**
     * Holds the DanmakuItem passed second to the constructor; the manager comes first.
     */
    public final DanmakuItem callback;
    public final DanmakuManager manager;

    public transient FieldHolder $fh;

    public DanmakuContainerLoader(DanmakuManager danmakuManager, DanmakuItem danmakuItem) {
        this.manager = danmakuManager;
        this.callback = danmakuItem;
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
        return DanmakuContainerKt.handleDanmakuItem(this.manager, this.callback);
    }
}
