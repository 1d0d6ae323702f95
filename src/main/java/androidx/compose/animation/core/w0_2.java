/*
 * Stateless unary converter that takes a Dp and returns VectorConvertersKt.b of it, unless the
 * static interception hook supplies a result.
 */
package androidx.compose.animation.core;

import androidx.compose.ui.unit.Dp;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class w0_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // The argument is cast to Dp, so other types throw ClassCastException.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, obj)) == null) ? VectorConvertersKt.b((Dp) obj) : invokeL.objValue;
    }
}
