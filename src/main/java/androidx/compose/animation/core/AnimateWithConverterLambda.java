/*
 * Wraps a BinaryFunction block and a TwoWayConverter as a one-argument function. Each call to
 * invoke first lets an installed Titan interceptor answer. Otherwise it passes both captured
 * values and the argument, cast to AnimationScope, to SuspendAnimationKt.c.
 */
package androidx.compose.animation.core;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;
import composablefunctions.UnaryFunction;

public final class AnimateWithConverterLambda implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final BinaryFunction block;
    /**
     * Both captured values are final and are set only in the constructor.
     */
    public final TwoWayConverter converter;

    public AnimateWithConverterLambda(BinaryFunction block, TwoWayConverter converter) {
        this.block = block;
        this.converter = converter;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        // Titan hotfix hook: an installed patch may supply the result.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, obj);
            if (result != null) {
                return result.objValue;
            }
        }
        // A non-AnimationScope argument throws ClassCastException here, while null passes the cast
        // unchanged.
        return SuspendAnimationKt.c(this.block, this.converter, (AnimationScope) obj);
    }
}
