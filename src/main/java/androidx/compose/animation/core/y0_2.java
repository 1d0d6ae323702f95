/*
 * Stateless unary converter that takes a DpOffset and returns VectorConvertersKt.g of it, unless
 * the static interception hook returns a result first.
 */
package androidx.compose.animation.core;

import androidx.compose.ui.unit.DpOffset;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class y0_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // Arguments that are not a DpOffset throw ClassCastException.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, obj)) == null) ? VectorConvertersKt.g((DpOffset) obj) : invokeL.objValue;
    }
}
