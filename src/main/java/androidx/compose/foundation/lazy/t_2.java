/*
 * A stateless placement block: invoke casts its argument to Placeable.PlacementScope and passes it
 * alone to LazyListMeasureKt.c. With no fields of its own, any two instances behave identically.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.ui.layout.Placeable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class t_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null interceptor result is returned instead of that call.
            InterceptResult invokeL = interceptable.invokeL(1048576, this, obj);
            if (invokeL != null) {
                return invokeL.objValue;
            }
        }
        return LazyListMeasureKt.c((Placeable.PlacementScope) obj);
    }
}
