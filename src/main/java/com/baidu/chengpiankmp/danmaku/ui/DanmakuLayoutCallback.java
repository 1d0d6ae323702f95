/*
 * Receives LayoutCoordinates as a one-argument function. It forwards them, with the captured
 * Density and MutableState, to DanmakuViewKt.onLayoutCoordinates.
 */
package com.baidu.chengpiankmp.danmaku.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.Density;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class DanmakuLayoutCallback implements UnaryFunction {
    public static Interceptable $ic;
    /**
     * Held by reference, so anything onLayoutCoordinates writes to it is visible to the state's
     * owner.
     */
    public final MutableState coordsState;
    public final Density density;

    public transient FieldHolder $fh;

    public DanmakuLayoutCallback(Density density, MutableState mutableState) {
        this.density = density;
        this.coordsState = mutableState;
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
        // The argument must be LayoutCoordinates or null; anything else fails the cast.
        return DanmakuViewKt.onLayoutCoordinates(this.density, this.coordsState, (LayoutCoordinates) obj);
    }
}
