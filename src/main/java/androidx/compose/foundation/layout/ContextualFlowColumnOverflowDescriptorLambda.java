/*
 * Exposes ContextualFlowColumnOverflow.Companion.d as a one-argument function, binding content at
 * construction and taking the overflow state at each call.
 */
package androidx.compose.foundation.layout;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.TernaryFunction;
import composablefunctions.UnaryFunction;

public final class ContextualFlowColumnOverflowDescriptorLambda implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final TernaryFunction content;

    public ContextualFlowColumnOverflowDescriptorLambda(TernaryFunction content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object state) {
        Interceptable interceptable = $ic;
        // When the interceptor returns a non-null result, its object value is returned and d is
        // not called.
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, state);
            if (result != null) {
                return result.objValue;
            }
        }
        // The single argument must be a FlowLayoutOverflowState or null, or the cast fails.
        return ((ContextualFlowColumnOverflow.Companion)null).d(content, (FlowLayoutOverflowState) state);
    }
}
