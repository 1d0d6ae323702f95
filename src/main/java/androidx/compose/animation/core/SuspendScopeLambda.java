/*
 * Stateless one-argument function that casts its argument to AnimationScope and forwards it to
 * SuspendAnimationKt.i, unless an installed Titan interceptor answers first.
 */
package androidx.compose.animation.core;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class SuspendScopeLambda implements UnaryFunction {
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
        // Any other argument type fails this cast with ClassCastException, while null reaches
        // SuspendAnimationKt.i unchanged.
        return SuspendAnimationKt.i((AnimationScope) obj);
    }
}
