/*
 * Wraps a single UnaryFunction. Given an AnimatedContentTransitionScope, it passes the wrapped
 * function and the scope to NavHostKt.z and returns the result. The static $ic hook is consulted
 * first.
 */
package androidx.navigation.compose;

import androidx.compose.animation.AnimatedContentTransitionScope;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class TransitionWrapperLambda implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Stored and forwarded only; this class never calls the wrapped function directly.
     */
    public final UnaryFunction transition;

    public TransitionWrapperLambda(UnaryFunction transition) {
        this.transition = transition;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // The wrapped function comes first and the scope second. A non-scope argument throws
        // ClassCastException unless the hook answers first.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, obj)) == null) ? NavHostKt.z(this.transition, (AnimatedContentTransitionScope) obj) : invokeL.objValue;
    }
}
