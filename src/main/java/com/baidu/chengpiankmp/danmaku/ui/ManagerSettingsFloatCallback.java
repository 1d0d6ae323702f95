/*
 * A one-argument callback that passes a captured DanmakuManager and DanmakuItem, plus the incoming
 * Float, to DanmakuContainerKt.setDanmakuOffsetAction and returns the result.
 */
package com.baidu.chengpiankmp.danmaku.ui;

import com.baidu.chengpiankmp.danmaku.manager.DanmakuManager;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import composablefunctions.UnaryFunction;
import danmaku3.DanmakuItem;

public final class ManagerSettingsFloatCallback implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final DanmakuManager manager;
    /**
     * Captured with the manager at construction, so every offset this callback receives applies to
     * the same item.
     */
    public final DanmakuItem settings;

    public ManagerSettingsFloatCallback(DanmakuManager manager, DanmakuItem settings) {
        this.manager = manager;
        this.settings = settings;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object input) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048576, this, input);
            if (invokeL != null) {
                return invokeL.objValue;
            }
        }
        // The cast is to Float exactly: a Double or Integer throws ClassCastException rather than
        // being converted, while null passes the cast.
        return DanmakuContainerKt.setDanmakuOffsetAction(this.manager, this.settings, (Float) input);
    }
}
