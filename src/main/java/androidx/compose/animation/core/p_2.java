/*
 * Unary callback binding an InfiniteTransition to one TransitionAnimationState. Given a
 * DisposableEffectScope, it calls InfiniteTransitionKt.b with the transition, the state and the
 * scope, unless the static interception hook returns a result first.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.DisposableEffectScope;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class p_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Both fields are final and set once, so every invoke on this instance uses the same pair.
     */
    public final InfiniteTransition infiniteTransition;
    public final InfiniteTransition.TransitionAnimationState animationState;

    public p_2(InfiniteTransition infiniteTransition, InfiniteTransition.TransitionAnimationState transitionAnimationState) {
        this.infiniteTransition = infiniteTransition;
        this.animationState = transitionAnimationState;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // The cast to DisposableEffectScope throws for other argument types, but only after the
        // hook has declined.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, obj)) == null) ? InfiniteTransitionKt.b(this.infiniteTransition, this.animationState, (DisposableEffectScope) obj) : invokeL.objValue;
    }
}
