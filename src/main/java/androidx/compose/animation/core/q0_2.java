/*
 * Unary callback holding a Transition and a Transition.TransitionAnimationState. Invoked with a
 * DisposableEffectScope, it returns TransitionKt.h of the transition, the state and the scope, or
 * the static hook's result when one is set and non-null.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.DisposableEffectScope;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class q0_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Transition.TransitionAnimationState animationState;
    public final Transition transition;

    public q0_2(Transition transition, Transition.TransitionAnimationState transitionAnimationState) {
        this.transition = transition;
        this.animationState = transitionAnimationState;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // The hook is checked before the cast, so an intercepted call never casts the argument.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, obj)) == null) ? TransitionKt.h(this.transition, this.animationState, (DisposableEffectScope) obj) : invokeL.objValue;
    }
}
