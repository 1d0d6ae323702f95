/*
 * Turns ContextualFlowColumnOverflow.Companion.c into a two-argument function, capturing an
 * overflow state and content so callers only supply the composer and changed value.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;
import composablefunctions.TernaryFunction;

public final class ContextualFlowColumnOverflowMeasureLambda implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Captured once and forwarded as the first two arguments on every call.
     */
    public final FlowLayoutOverflowState overflowState;
    public final TernaryFunction content;

    public ContextualFlowColumnOverflowMeasureLambda(FlowLayoutOverflowState overflowState, TernaryFunction content) {
        this.overflowState = overflowState;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Interceptable interceptable = $ic;
        // Only a non-null interceptor result skips the delegate; a null result behaves as if no
        // interceptor were set.
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, composer, changed);
            if (result != null) {
                return result.objValue;
            }
        }
        return ((ContextualFlowColumnOverflow.Companion)null).c(overflowState, content, (Composer)composer, (Integer) changed);
    }
}
