/*
 * A positioning callback that holds a UnaryFunction source, a TernaryFunction mapper and a
 * MutableState. Each call passes them, in that order, with the received LayoutCoordinates to
 * DanmakuItemKt.onItemPositioned.
 */
package com.baidu.chengpiankmp.danmaku.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import composablefunctions.TernaryFunction;
import composablefunctions.UnaryFunction;

/**
 * Implements UnaryFunction although it stores a TernaryFunction. The three-argument mapper is only
 * handed on and is never invoked in this class.
 */
public final class LayoutCoordinatesCallback implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final TernaryFunction mapper;
    public final MutableState state;
    public final UnaryFunction source;

    public LayoutCoordinatesCallback(UnaryFunction source, TernaryFunction mapper, MutableState state) {
        this.source = source;
        this.mapper = mapper;
        this.state = state;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object coords) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048576, this, coords);
            if (invokeL != null) {
                return invokeL.objValue;
            }
        }
        // A null passes the cast unchanged; anything other than LayoutCoordinates throws
        // ClassCastException.
        return DanmakuItemKt.onItemPositioned(this.source, this.mapper, this.state, (LayoutCoordinates) coords);
    }
}
