/*
 * Wraps ContextualFlowColumnOverflow.Companion.e as a two-argument function. The overflow state
 * and content are bound at construction, and the composer and changed value are taken at each
 * call.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;
import composablefunctions.TernaryFunction;

public final class ContextualFlowColumnOverflowContentLambda implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final FlowLayoutOverflowState overflowState;
    public final TernaryFunction content;

    public ContextualFlowColumnOverflowContentLambda(FlowLayoutOverflowState overflowState, TernaryFunction content) {
        this.overflowState = overflowState;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Interceptable interceptable = $ic;
        // A non-null interceptor result replaces the delegate call; otherwise control falls
        // through.
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, composer, changed);
            if (result != null) {
                return result.objValue;
            }
        }
        // Casting to Composer and Integer throws ClassCastException if the caller passes other
        // types.
        return ((ContextualFlowColumnOverflow.Companion)null).e(overflowState, content, (Composer) composer, (Integer) changed);
    }
}
