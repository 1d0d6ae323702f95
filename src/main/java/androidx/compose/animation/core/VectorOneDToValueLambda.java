/*
 * Stateless one-argument function that casts its argument to AnimationVector1D and forwards it to
 * VectorConvertersKt.j. An installed Titan interceptor may return its own result first.
 */
package androidx.compose.animation.core;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class VectorOneDToValueLambda implements UnaryFunction {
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
        // Only AnimationVector1D or null gets past this cast, and any other vector type throws
        // ClassCastException.
        return VectorConvertersKt.j((AnimationVector1D) obj);
    }
}
