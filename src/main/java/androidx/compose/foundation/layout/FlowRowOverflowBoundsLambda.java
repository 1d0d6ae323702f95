/*
 * Adapts FlowRowOverflow.Companion.b into a two-argument function. The overflow state and content
 * are bound at construction, and the composer and changed value arrive on each call.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;
import composablefunctions.TernaryFunction;

public final class FlowRowOverflowBoundsLambda implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Both are fixed at construction and forwarded unchanged, state first, on every call.
     */
    public final FlowLayoutOverflowState overflowState;
    public final TernaryFunction content;

    public FlowRowOverflowBoundsLambda(FlowLayoutOverflowState overflowState, TernaryFunction content) {
        this.overflowState = overflowState;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null interceptor result is returned as the call's result and b is not run.
            InterceptResult result = interceptable.invokeLL(1048576, this, composer, changed);
            if (result != null) {
                return result.objValue;
            }
        }
        return ((FlowRowOverflow.Companion)null).b(overflowState, content, (Composer)composer, (Integer)changed);
    }
}
