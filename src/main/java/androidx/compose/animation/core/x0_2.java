/*
 * Stateless unary converter that casts its argument to AnimationVector1D and returns
 * VectorConvertersKt.d of it, unless the static hook supplies a result.
 */
package androidx.compose.animation.core;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class x0_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // Like v0_2, but it calls d rather than f on the same input type.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, obj)) == null) ? VectorConvertersKt.d((AnimationVector1D) obj) : invokeL.objValue;
    }
}
