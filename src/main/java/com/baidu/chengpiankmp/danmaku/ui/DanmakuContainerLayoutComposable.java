/*
 * Stores a modifier, a config, two callbacks and two ints so a danmaku container call can be
 * repeated as a function of a Composer and an Integer. invoke passes all of them to
 * DanmakuContainerKt.recomposeDanmakuContainer.
 */
package com.baidu.chengpiankmp.danmaku.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;
import composablefunctions.UnaryFunction;

import danmaku.DanmakuConfig;

public final class DanmakuContainerLayoutComposable implements BinaryFunction {
    public static Interceptable $ic;
    /**
     * $changed and changed come from the fifth and sixth constructor arguments in that order. Both
     * are int, so swapping them at the call site still compiles.
     */
    public final int $changed;
    public final int changed;
    public final DanmakuConfig config;
    public final Modifier modifier;
    public final UnaryFunction onEnd;
    public final UnaryFunction onStart;

    public transient FieldHolder $fh;

    public DanmakuContainerLayoutComposable(Modifier modifier, DanmakuConfig danmakuConfig, UnaryFunction unaryFunction, UnaryFunction unaryFunction2, int i2, int i3) {
        this.modifier = modifier;
        this.config = danmakuConfig;
        // The first UnaryFunction parameter becomes onStart and the second becomes onEnd.
        this.onStart = unaryFunction;
        this.onEnd = unaryFunction2;
        this.$changed = i2;
        this.changed = i3;
    }

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLL = interceptable.invokeLL(1048576, this, obj, obj2);
            if (invokeLL != null) {
                return invokeLL.objValue;
            }
        }
        return DanmakuContainerKt.recomposeDanmakuContainer(this.modifier, this.config, this.onStart, this.onEnd, this.$changed, this.changed, (Composer) obj, (Integer) obj2);
    }
}
