/*
 * No-argument callback capturing an initial value, a target value, an
 * InfiniteTransition.TransitionAnimationState and an InfiniteRepeatableSpec. invoke forwards all
 * four to InfiniteTransitionKt.a and returns its result, unless the static interception hook
 * returns one first.
 */
package androidx.compose.animation.core;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class o_2 implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final InfiniteTransition.TransitionAnimationState animationState;
    public final InfiniteRepeatableSpec animationSpec;
    public final Object initialValue;
    public final Object targetValue;

    /**
     * Parameter order differs from field declaration order: initial value, state, target value,
     * spec. invoke passes them in this same constructor order.
     */
    public o_2(Object initialValue, InfiniteTransition.TransitionAnimationState transitionAnimationState, Object targetValue, InfiniteRepeatableSpec infiniteRepeatableSpec) {
        this.initialValue = initialValue;
        this.animationState = transitionAnimationState;
        this.targetValue = targetValue;
        this.animationSpec = infiniteRepeatableSpec;
    }

    @Override // composablefunctions.NullaryFunction
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // A non-null InterceptResult short-circuits the call, and its objValue is returned as is.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? InfiniteTransitionKt.a(this.initialValue, this.animationState, this.targetValue, this.animationSpec) : invokeV.objValue;
    }
}
