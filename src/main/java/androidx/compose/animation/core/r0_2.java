/*
 * Unary callback bound to one Transition that, given a DisposableEffectScope, returns
 * TransitionKt.g of that transition and the scope, unless the static interception hook answers
 * first.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.DisposableEffectScope;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class r0_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Transition transition;

    public r0_2(Transition transition) {
        this.transition = transition;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // A non-null InterceptResult's objValue is returned; otherwise the argument is cast and
        // TransitionKt.g runs.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, obj)) == null) ? TransitionKt.g(this.transition, (DisposableEffectScope) obj) : invokeL.objValue;
    }
}
