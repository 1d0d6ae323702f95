/*
 * Stateless one-argument function that casts its argument to a placement scope and returns
 * LazyGridMeasureKt.c of it, unless the static interceptor answers first.
 */
package androidx.compose.foundation.lazy.grid;

import androidx.compose.ui.layout.Placeable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class x_2 implements composablefunctions.UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object p0) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, p0)) != null) {
            return invokeL.objValue;
        }
        // An argument that is not a PlacementScope throws ClassCastException.
        return LazyGridMeasureKt.c((Placeable.PlacementScope) p0);
    }
}
