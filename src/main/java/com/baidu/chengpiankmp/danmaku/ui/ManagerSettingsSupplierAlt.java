/*
 * Holds a DanmakuManager and a DanmakuItem. Each no-argument call returns
 * DanmakuContainerKt.showDanmakuPanelEntry(manager, settings), unless a non-null interceptor
 * result is returned instead.
 */
package com.baidu.chengpiankmp.danmaku.ui;

import com.baidu.chengpiankmp.danmaku.manager.DanmakuManager;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import composablefunctions.NullaryFunction;
import danmaku3.DanmakuItem;

public final class ManagerSettingsSupplierAlt implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final DanmakuManager manager;
    /**
     * Fixed when the supplier is built; to target another item, build a new instance.
     */
    public final DanmakuItem settings;

    public ManagerSettingsSupplierAlt(DanmakuManager manager, DanmakuItem settings) {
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
        // Both captured values are passed in constructor order, with no extra arguments from the
        // caller.
        return DanmakuContainerKt.showDanmakuPanelEntry(this.manager, this.settings);
    }
}
