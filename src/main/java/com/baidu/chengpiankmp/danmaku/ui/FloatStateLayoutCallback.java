/*
 * Forwards each LayoutCoordinates it receives, together with one captured MutableFloatState, to
 * DanmakuContainerKt.onContainerPositioned. The interceptor check runs first and can replace the
 * result.
 */
package com.baidu.chengpiankmp.danmaku.ui;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.layout.LayoutCoordinates;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import composablefunctions.UnaryFunction;

public final class FloatStateLayoutCallback implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The same state object is passed on every call, so any value the delegate writes into it
     * persists between calls.
     */
    public final MutableFloatState floatState;

    public FloatStateLayoutCallback(MutableFloatState floatState) {
        this.floatState = floatState;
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
        // The cast to LayoutCoordinates throws ClassCastException on any other type.
        return DanmakuContainerKt.onContainerPositioned(this.floatState, (LayoutCoordinates) coords);
    }
}
