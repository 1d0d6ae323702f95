/*
 * A layout callback. Given the LayoutCoordinates of a placed node, it calls
 * DanmakuViewKt.updateDensityState with the Density and MutableState captured at construction and
 * returns the result.
 */
package com.baidu.chengpiankmp.danmaku.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.Density;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import composablefunctions.UnaryFunction;

public final class DensityStateLayoutCallback implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Fixed when the object is built, so a callback created before a density change keeps passing
     * the old Density.
     */
    public final Density density;
    public final MutableState state;

    public DensityStateLayoutCallback(Density density, MutableState state) {
        this.density = density;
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
        // Any argument that is not LayoutCoordinates throws ClassCastException; a null passes the
        // cast.
        return DanmakuViewKt.updateDensityState(this.density, this.state, (LayoutCoordinates) coords);
    }
}
