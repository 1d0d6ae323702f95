/*
 * Stateless unary callback that casts its argument to AnimationScope and returns
 * SuspendAnimationKt.f of it, unless the static hook supplies a result.
 */
package androidx.compose.animation.core;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class y_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // Non-AnimationScope input throws ClassCastException once the hook declines.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, obj)) == null) ? SuspendAnimationKt.f((AnimationScope) obj) : invokeL.objValue;
    }
}
