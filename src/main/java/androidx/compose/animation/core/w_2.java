/*
 * No-argument callback bound to one AnimationState; invoke returns SuspendAnimationKt.d applied to
 * that state, unless the static interception hook yields a result.
 */
package androidx.compose.animation.core;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class w_2 implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final AnimationState animationState;

    public w_2(AnimationState animationState) {
        this.animationState = animationState;
    }

    @Override // composablefunctions.NullaryFunction
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Same shape as z_2, which calls SuspendAnimationKt.j on its state instead of d.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? SuspendAnimationKt.d(this.animationState) : invokeV.objValue;
    }
}
