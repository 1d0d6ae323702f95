/*
 * Captures a Density and forwards it with each received byte array to
 * ImageResourcesKt$vectorResource$imageVector$3$1.a, unless an Interceptable answers first.
 */
package org.jetbrains.compose.resources;

import androidx.compose.ui.unit.Density;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class VectorImageLambda implements composablefunctions.Function1 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Density density;

    public VectorImageLambda(Density density) {
        this.density = density;
    }

    @Override
    public final Object invoke(Object bytes) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048576, this, bytes);
            if (invokeL != null) {
                return invokeL.objValue;
            }
        }
        // The cast happens only on the fall-through path; a null argument passes it, but a
        // non-array argument throws ClassCastException.
        return ImageResourcesKt$vectorResource$imageVector$3$1.a(this.density, (byte[]) bytes);
    }
}
