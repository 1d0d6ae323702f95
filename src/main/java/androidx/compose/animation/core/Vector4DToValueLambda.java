/*
 * Stateless one-argument function that casts its argument to AnimationVector4D and hands it to
 * VectorConvertersKt.q. A non-null result from an installed Titan interceptor is used instead.
 */
package androidx.compose.animation.core;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class Vector4DToValueLambda implements UnaryFunction {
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
        // A vector of any other dimension throws ClassCastException here, and null passes the
        // cast.
        return VectorConvertersKt.q((AnimationVector4D) obj);
    }
}
