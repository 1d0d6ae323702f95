/*
 * Stateless one-argument function that takes any AnimationVector and returns AnimationKt.a of it.
 * An installed Titan interceptor may supply the result instead.
 */
package androidx.compose.animation.core;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class VectorToFloatLambda implements UnaryFunction {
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
        // The cast is to the base AnimationVector type, so any vector subtype is accepted and
        // anything else throws ClassCastException.
        return AnimationKt.a((AnimationVector) obj);
    }
}
