/*
 * Wraps a UnaryFunction block so that invoke, given a Long, forwards the block and that Long to
 * SuspendAnimationKt.e. An installed Titan interceptor may return its own result instead.
 */
package androidx.compose.animation.core;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class SuspendLongLambda implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Set once in the constructor, and the same block is passed on every call.
     */
    public final UnaryFunction block;

    public SuspendLongLambda(UnaryFunction block) {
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
        // The argument is cast to the boxed Long, so null passes through to the delegate, while
        // any other type throws ClassCastException.
        return SuspendAnimationKt.e(this.block, (Long) obj);
    }
}
