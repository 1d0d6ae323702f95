/*
 * Stateless UnaryFunction that forwards its argument, cast to Float, to TargetedFlingBehaviorKt.a
 * and returns the result. The static interceptor may short-circuit the call.
 */
package androidx.compose.foundation.gestures;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class k2_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public k2_2() {
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        Interceptable interceptable = $ic;
        InterceptResult result;
        // An installed hotfix patch may supply the result instead.
        if (interceptable != null && (result = interceptable.invokeL(1048576, this, obj)) != null) {
            return result.objValue;
        }
        // The cast throws ClassCastException for a non-Float argument, and it runs only when no
        // intercept result was returned.
        return TargetedFlingBehaviorKt.a((Float) obj);
    }
}
