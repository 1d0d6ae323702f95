/*
 * No-argument callback holding an AnimationState; invoke returns SuspendAnimationKt.j applied to
 * it, unless the static interception hook supplies a result.
 */
package androidx.compose.animation.core;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class z_2 implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final AnimationState animationState;

    public z_2(AnimationState animationState) {
        this.animationState = animationState;
    }

    @Override // composablefunctions.NullaryFunction
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // invokeV gets only this, so the state reaches a hook through the instance field.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? SuspendAnimationKt.j(this.animationState) : invokeV.objValue;
    }
}
