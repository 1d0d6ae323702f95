/*
 * Unary callback bound to one Transition: given a DisposableEffectScope, it calls TransitionKt.e
 * with that transition and the scope and returns the result, unless the static interception hook
 * answers first.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.DisposableEffectScope;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class l0_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Set once at construction and passed unchanged to each invoke.
     */
    public final Transition transition;

    public l0_2(Transition transition) {
        this.transition = transition;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // The hook is checked before the cast, so an intercepted call never casts; otherwise a
        // non-DisposableEffectScope argument throws ClassCastException.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, obj)) == null) ? TransitionKt.e(this.transition, (DisposableEffectScope) obj) : invokeL.objValue;
    }
}
