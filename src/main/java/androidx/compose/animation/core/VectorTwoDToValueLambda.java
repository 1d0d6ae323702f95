/*
 * Stateless one-argument function that casts its argument to AnimationVector2D and hands it to
 * VectorConvertersKt.h. A non-null result from an installed Titan interceptor replaces that call.
 */
package androidx.compose.animation.core;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class VectorTwoDToValueLambda implements UnaryFunction {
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
        // The input must be an AnimationVector2D or null, and any other type throws
        // ClassCastException before h is reached.
        return VectorConvertersKt.h((AnimationVector2D) obj);
    }
}
