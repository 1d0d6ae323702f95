/*
 * Packs six values into a two-argument callback that is called with a Composer and an Integer.
 * Each call forwards the stored width, enabled, alpha, content, rows and columns, then those two
 * arguments, to DanmakuItemKt.danmakuLikeCall.
 */
package com.baidu.chengpiankmp.danmaku.ui;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import composablefunctions.BinaryFunction;
import composablefunctions.NullaryFunction;

public final class ComposableParamsLambda implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final float alpha;
    public final int columns;
    public final NullaryFunction content;
    public final boolean enabled;
    public final int rows;
    public final int width;

    /**
     * The parameter order here matches the delegate's argument order, not the field declaration
     * order. width, rows and columns are all ints, so swapping two of them still compiles and
     * passes the wrong values silently.
     */
    public ComposableParamsLambda(int width, boolean enabled, float alpha, NullaryFunction content, int rows, int columns) {
        this.width = width;
        this.enabled = enabled;
        this.alpha = alpha;
        this.content = content;
        this.rows = rows;
        this.columns = columns;
    }

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object composer, Object changed) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLL = interceptable.invokeLL(1048576, this, composer, changed);
            if (invokeLL != null) {
                return invokeLL.objValue;
            }
        }
        // changed is cast to Integer: a null passes the cast, while a non-Integer value throws
        // ClassCastException.
        return DanmakuItemKt.danmakuLikeCall(this.width, this.enabled, this.alpha, this.content, this.rows, this.columns, (Composer) composer, (Integer) changed);
    }
}
