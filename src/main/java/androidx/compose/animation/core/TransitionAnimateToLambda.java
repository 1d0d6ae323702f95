/*
 * Captures a Transition and a float fraction. On each invoke with a Long it calls
 * Transition$animateTo$1$1$1.a with the transition, the fraction and that Long, unless an
 * installed Titan interceptor returns a result first.
 */
package androidx.compose.animation.core;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class TransitionAnimateToLambda implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The float is copied as a primitive at construction, so later changes to the caller's
     * variable do not reach it.
     */
    public final float $fraction;
    public final Transition transition;

    public TransitionAnimateToLambda(Transition transition, float f) {
        this.$fraction = f;
        this.transition = transition;
    }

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
        // A null argument passes the Long cast, while any other type throws ClassCastException.
        return Transition$animateTo$1$1$1.a(this.transition, this.$fraction, (Long) obj);
    }
}
