/*
 * Pairs a DanmakuManager with a DanmakuItem and, on each no-argument call, returns
 * DanmakuContainerKt.showActionPanelEntry for that pair. A non-null interceptor result is returned
 * instead.
 */
package com.baidu.chengpiankmp.danmaku.ui;

import com.baidu.chengpiankmp.danmaku.manager.DanmakuManager;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import composablefunctions.NullaryFunction;
import danmaku3.DanmakuItem;

public final class ManagerSettingsContainerSupplier implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final DanmakuManager manager;
    /**
     * The item is fixed at construction, so each item needs its own supplier instance.
     */
    public final DanmakuItem settings;

    public ManagerSettingsContainerSupplier(DanmakuManager manager, DanmakuItem settings) {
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
        // Arguments go to the delegate in constructor order: manager, then settings.
        return DanmakuContainerKt.showActionPanelEntry(this.manager, this.settings);
    }
}
