/*
 * Stateless UnaryFunction that passes an AnimatedContentTransitionScope to NavHostKt.o and returns
 * its result. A static $ic hook is consulted first and can replace that result.
 */
package androidx.navigation.compose;

import androidx.compose.animation.AnimatedContentTransitionScope;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class AnimatedContentTransitionLambda implements UnaryFunction {
    /**
     * Shared by every instance of this class; while it is null, invoke always takes the default
     * path.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // The interceptor wins only when $ic is non-null and its invokeL returns a non-null
        // InterceptResult, whose objValue is then returned. A null result falls through to the
        // cast, which throws ClassCastException for a non-scope argument.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, obj)) == null) ? NavHostKt.o((AnimatedContentTransitionScope) obj) : invokeL.objValue;
    }
}
