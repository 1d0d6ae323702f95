/*
 * Stateless unary converter that casts its argument to Integer and returns VectorConvertersKt.l of
 * it, unless the static interception hook returns a result.
 */
package androidx.compose.animation.core;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class u0_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // Non-Integer input throws ClassCastException once the hook declines.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, obj)) == null) ? VectorConvertersKt.l((Integer) obj) : invokeL.objValue;
    }
}
