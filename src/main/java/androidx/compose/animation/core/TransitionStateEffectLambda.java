/*
 * Captures a TransitionState and a CoroutineScope and, when invoked with a DisposableEffectScope,
 * passes all three to TransitionKt.c. A non-null result from an installed Titan interceptor
 * replaces that call.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.DisposableEffectScope;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlinx.coroutines.CoroutineScope;

import composablefunctions.UnaryFunction;

public final class TransitionStateEffectLambda implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final CoroutineScope $scope;
    public final TransitionState $transitionState;

    /**
     * The constructor takes the TransitionState before the CoroutineScope, the reverse of the
     * field declaration order, and the delegate call keeps the constructor's order.
     */
    public TransitionStateEffectLambda(TransitionState transitionState, CoroutineScope coroutineScope) {
        this.$transitionState = transitionState;
        this.$scope = coroutineScope;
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
        // The argument is cast to DisposableEffectScope, so a wrong type throws ClassCastException
        // and null passes unchanged.
        return TransitionKt.c(this.$transitionState, this.$scope, (DisposableEffectScope) obj);
    }
}
