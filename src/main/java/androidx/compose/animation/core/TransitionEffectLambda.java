/*
 * Captures a CoroutineScope and a Transition and, when invoked with a DisposableEffectScope,
 * forwards all three to Transition.b. An installed Titan interceptor gets the first chance to
 * return a result.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.DisposableEffectScope;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlinx.coroutines.CoroutineScope;

import composablefunctions.UnaryFunction;

public final class TransitionEffectLambda implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final CoroutineScope scope;
    public final Transition transition;

    /**
     * The scope comes before the transition here, and that is also the order in which Transition.b
     * receives them.
     */
    public TransitionEffectLambda(CoroutineScope scope, Transition transition) {
        this.scope = scope;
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
        // An argument that is not a DisposableEffectScope throws ClassCastException before the
        // delegate runs, and null passes the cast.
        return Transition.b(this.scope, this.transition, (DisposableEffectScope) obj);
    }
}
