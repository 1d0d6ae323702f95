/*
 * Stateless one-argument function that casts its argument to AnimationVector2D and returns
 * VectorConvertersKt.n of it, unless an installed Titan interceptor answers first.
 */
package androidx.compose.animation.core;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class Vector2DToValueLambda implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        // Titan hotfix hook: an installed patch may supply the result.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, obj);
            if (result != null) {
                return result.objValue;
            }
        }
        // Other vector types fail this cast with ClassCastException, even though n shares the
        // AnimationVector2D input with h, m and o.
        return VectorConvertersKt.n((AnimationVector2D) obj);
    }
}
