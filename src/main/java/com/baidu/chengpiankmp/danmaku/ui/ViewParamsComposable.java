/*
 * A two-argument callback called with a Composer and an Integer. It forwards a captured flag,
 * content supplier, Modifier, offset and limit, followed by those two arguments, to
 * DanmakuViewKt.composeDanmakuView.
 */
package com.baidu.chengpiankmp.danmaku.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import composablefunctions.BinaryFunction;
import composablefunctions.NullaryFunction;

public final class ViewParamsComposable implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final NullaryFunction content;
    public final boolean flag;
    public final int limit;
    public final Modifier modifier;
    public final int offset;

    /**
     * The parameters follow the delegate's order, not the field order. offset and limit are both
     * ints, so swapping them still compiles and passes them the wrong way round.
     */
    public ViewParamsComposable(boolean flag, NullaryFunction content, Modifier modifier, int offset, int limit) {
        this.flag = flag;
        this.content = content;
        this.modifier = modifier;
        this.offset = offset;
        this.limit = limit;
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
        // The casts run before the delegate: a non-Composer or non-Integer argument throws
        // ClassCastException, while nulls pass through.
        return DanmakuViewKt.composeDanmakuView(this.flag, this.content, this.modifier, this.offset, this.limit, (Composer) composer, (Integer) changed);
    }
}
