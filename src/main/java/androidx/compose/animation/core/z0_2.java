/*
 * Stateless unary converter that takes an AnimationVector2D and returns VectorConvertersKt.i of
 * it, unless the static interception hook returns a result.
 */
package androidx.compose.animation.core;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class z0_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // An AnimationVector1D or any other type fails the cast.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, obj)) == null) ? VectorConvertersKt.i((AnimationVector2D) obj) : invokeL.objValue;
    }
}
