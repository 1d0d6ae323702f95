/*
 * Adapts ContextualFlowColumnOverflow.Companion.f into a one-argument function whose content is
 * bound once and whose overflow state arrives with each invocation.
 */
package androidx.compose.foundation.layout;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.TernaryFunction;
import composablefunctions.UnaryFunction;

public final class ContextualFlowColumnOverflowLayoutLambda implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final TernaryFunction content;

    public ContextualFlowColumnOverflowLayoutLambda(TernaryFunction content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object state) {
        Interceptable interceptable = $ic;
        // A non-null interceptor result is returned in place of the delegate's result.
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, state);
            if (result != null) {
                return result.objValue;
            }
        }
        // The argument is cast to FlowLayoutOverflowState before delegation; any other type throws
        // ClassCastException.
        return ((ContextualFlowColumnOverflow.Companion)null).f(content, (FlowLayoutOverflowState) state);
    }
}
