/*
 * Captures a BinaryFunction block and, on invoke, passes it with the argument cast to
 * AnimationScope to SuspendAnimationKt.h. An installed Titan interceptor can supply the result
 * instead.
 */
package androidx.compose.animation.core;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;
import composablefunctions.UnaryFunction;

public final class SuspendStartLambda implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The block is final and fixed at construction, so every call forwards the same block.
     */
    public final BinaryFunction block;

    public SuspendStartLambda(BinaryFunction block) {
        this.block = block;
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
        // The block comes first and the scope second, and a non-AnimationScope argument throws
        // ClassCastException before the call.
        return SuspendAnimationKt.h(this.block, (AnimationScope) obj);
    }
}
