/*
 * Holds one Transition and exposes Transition.c on it as a no-argument function. An installed
 * Titan interceptor may return a result before that call.
 */
package androidx.compose.animation.core;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class TransitionClearLambda implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Final and set in the constructor, so every invoke targets the same Transition.
     */
    public final Transition transition;

    public TransitionClearLambda(Transition transition) {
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
        // The delegate receives only the captured transition, so invoke takes no input of its own.
        return Transition.c(this.transition);
    }
}
