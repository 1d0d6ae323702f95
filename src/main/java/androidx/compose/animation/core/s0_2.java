/*
 * Two-argument callback that captures a Transition, one of its TransitionAnimationState objects,
 * initial and target values, a FiniteAnimationSpec and an int key. On invoke it forwards all six,
 * plus the composer and changed arguments, to TransitionKt.a. When the static interception hook is
 * set and returns non-null, its result replaces that call.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class s0_2 implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Transition.TransitionAnimationState animationState;
    public final FiniteAnimationSpec animationSpec;
    public final Object initialValue;
    public final int key;
    public final Object targetValue;
    public final Transition transition;

    /**
     * Arguments are stored one to one, and invoke passes them to TransitionKt.a in this
     * constructor order, followed by the composer and the changed Integer.
     */
    public s0_2(Transition transition, Transition.TransitionAnimationState transitionAnimationState, Object initialValue, Object targetValue, FiniteAnimationSpec finiteAnimationSpec, int key) {
        this.transition = transition;
        this.animationState = transitionAnimationState;
        this.initialValue = initialValue;
        this.targetValue = targetValue;
        this.animationSpec = finiteAnimationSpec;
        this.key = key;
    }

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object composer, Object changed) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        // composer must be a Composer and changed an Integer, or the casts throw
        // ClassCastException.
        return (interceptable == null || (invokeLL = interceptable.invokeLL(1048576, this, composer, changed)) == null) ? TransitionKt.a(this.transition, this.animationState, this.initialValue, this.targetValue, this.animationSpec, this.key, (Composer) composer, (Integer) changed) : invokeLL.objValue;
    }
}
