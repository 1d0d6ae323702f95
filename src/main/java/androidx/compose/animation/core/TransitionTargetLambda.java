/*
 * Holds one Transition and exposes Transition.d on it as a no-argument function. An installed
 * Titan interceptor may supply the result before that call.
 */
package androidx.compose.animation.core;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class TransitionTargetLambda implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Final and set only in the constructor, so repeated calls always use this same Transition.
     */
    public final Transition transition;

    public TransitionTargetLambda(Transition transition) {
        this.transition = transition;
    }

    @Override // composablefunctions.NullaryFunction
    public final Object invoke() {
        // Titan hotfix hook: an installed patch may supply the result.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        // The result of Transition.d is returned as is, with no conversion.
        return Transition.d(this.transition);
    }
}
