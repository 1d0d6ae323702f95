/*
 * Unary callback capturing a Transition and a Transition.DeferredAnimation. When invoked with a
 * DisposableEffectScope, it forwards the transition, the deferred animation and the scope to
 * TransitionKt.i. Whenever the static hook is set and answers non-null, its result is returned
 * instead.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.DisposableEffectScope;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class n0_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Transition.DeferredAnimation deferredAnimation;
    public final Transition transition;

    /**
     * The transition comes first here and also first in the TransitionKt.i call, so the argument
     * order matches.
     */
    public n0_2(Transition transition, Transition.DeferredAnimation deferredAnimation) {
        this.transition = transition;
        this.deferredAnimation = deferredAnimation;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // TransitionKt.i is reached only when $ic is null or invokeL returns null.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, obj)) == null) ? TransitionKt.i(this.transition, this.deferredAnimation, (DisposableEffectScope) obj) : invokeL.objValue;
    }
}
