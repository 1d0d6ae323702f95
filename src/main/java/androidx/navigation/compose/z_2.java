/*
 * Adapts a one-argument function object to NavHostKt.w. The argument is cast to
 * AnimatedContentTransitionScope and the delegate's result is returned as is.
 */
package androidx.navigation.compose;

import androidx.compose.animation.AnimatedContentTransitionScope;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class z_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object scope) {
        // An installed hotfix patch may answer the call instead.
        Interceptable interceptable = $ic;
        // The interceptor is consulted on every call, before the cast. A non-null result bypasses
        // both the cast and the delegate.
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, scope);
            if (result != null) {
                return result.objValue;
            }
        }
        return NavHostKt.w((AnimatedContentTransitionScope) scope);
    }
}
