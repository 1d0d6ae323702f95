/*
 * Turns a captured DanmakuManager into a one-argument function of a DisposableEffectScope. invoke
 * forwards both to DanmakuContainerKt.managerDisposableEffect and returns its result.
 */
package com.baidu.chengpiankmp.danmaku.ui;

import androidx.compose.runtime.DisposableEffectScope;

import com.baidu.chengpiankmp.danmaku.manager.DanmakuManager;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class DanmakuContainerEffect implements UnaryFunction {
    public static Interceptable $ic;
    public final DanmakuManager manager;

    public transient FieldHolder $fh;

    public DanmakuContainerEffect(DanmakuManager danmakuManager) {
        this.manager = danmakuManager;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048576, this, obj);
            if (invokeL != null) {
                return invokeL.objValue;
            }
        }
        // The argument must be a DisposableEffectScope. The manager used is always the one
        // captured at construction.
        return DanmakuContainerKt.managerDisposableEffect(this.manager, (DisposableEffectScope) obj);
    }
}
