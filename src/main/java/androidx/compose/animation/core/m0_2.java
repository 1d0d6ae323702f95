/*
 * Unary callback pairing two Transition objects: given a DisposableEffectScope, it calls
 * TransitionKt.f with both transitions in constructor order and the scope, unless the static hook
 * returns a result first.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.DisposableEffectScope;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class m0_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Transition fromTransition;
    public final Transition toTransition;

    /**
     * The first argument becomes fromTransition and the second toTransition, and invoke passes
     * them in that same order, so swapping the arguments swaps the call.
     */
    public m0_2(Transition transition, Transition transition2) {
        this.fromTransition = transition;
        this.toTransition = transition2;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // The cast to DisposableEffectScope throws ClassCastException for other argument types.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, obj)) == null) ? TransitionKt.f(this.fromTransition, this.toTransition, (DisposableEffectScope) obj) : invokeL.objValue;
    }
}
