/*
 * Stateless one-argument function that casts its argument to AnimationScope and passes it to
 * SuspendAnimationKt.b. A non-null result from an installed Titan interceptor is returned in its
 * place.
 */
package androidx.compose.animation.core;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class SuspendScopeCheckLambda implements UnaryFunction {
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
        // Any argument that is not an AnimationScope throws ClassCastException here, and null is
        // forwarded as is.
        return SuspendAnimationKt.b((AnimationScope) obj);
    }
}
